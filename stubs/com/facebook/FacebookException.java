// Plain stand-in for the Facebook SDK (com.facebook): an error from a Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
