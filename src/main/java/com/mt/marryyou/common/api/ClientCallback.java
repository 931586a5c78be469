/*
 * Callers implement both methods; T is the type the answer parses into.
 */
package com.mt.marryyou.common.api;

/**
 * The answer to a request, parsed into T, or why it failed.
 */
public interface ClientCallback<T> {
    void onResponse(T response);

    void onFail(RequestError error);
}
