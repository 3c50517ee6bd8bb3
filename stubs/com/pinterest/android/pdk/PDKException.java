// Plain stand-in for the Pinterest PDK (com.pinterest.android.pdk): why a PDK call failed.
package com.pinterest.android.pdk;

public class PDKException extends Exception {

    public PDKException(String message) {
        super(message);
    }

    public String getDetailMessage() {
        return getMessage();
    }
}
