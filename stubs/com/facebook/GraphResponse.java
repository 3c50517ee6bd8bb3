// Plain stand-in for the Facebook SDK (com.facebook): the answer to a Graph API request, with its error or none.
package com.facebook;

public class GraphResponse {

    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "GraphResponse{error=" + (error == null ? null : error.getMessage()) + "}";
    }
}
