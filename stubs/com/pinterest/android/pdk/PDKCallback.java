// Plain stand-in for the Pinterest PDK (com.pinterest.android.pdk): the answer to a PDK call.
package com.pinterest.android.pdk;

public class PDKCallback {

    public void onSuccess(PDKResponse response) {
    }

    public void onFailure(PDKException exception) {
    }
}
