// Stand-in for Zendesk Support SDK (com.zendesk.service): the answer to a support call.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
