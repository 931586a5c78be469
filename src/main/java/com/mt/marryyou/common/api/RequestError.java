/*
 * Checked exception that carries only a cause; its message is derived from that cause.
 */
package com.mt.marryyou.common.api;

/**
 * Why a request failed: the network error, or the answer that could not be parsed.
 */
public class RequestError extends Exception {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
