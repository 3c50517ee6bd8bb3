// Plain stand-in for the Facebook SDK (com.facebook): the answer to a login.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
