// Plain stand-in for the Pinterest PDK (com.pinterest.android.pdk): the answer to a PDK call.
package com.pinterest.android.pdk;

import java.util.ArrayList;
import java.util.List;

public class PDKResponse {

    private final Object data;

    PDKResponse(Object data) {
        this.data = data;
    }

    public int getStatusCode() {
        return 200;
    }

    public Object getData() {
        return data;
    }

    public PDKUser getUser() {
        return data instanceof PDKUser ? (PDKUser) data : null;
    }

    @SuppressWarnings("unchecked")
    public List<PDKPin> getPinList() {
        return data instanceof ArrayList ? (List<PDKPin>) data : new ArrayList<PDKPin>();
    }
}
