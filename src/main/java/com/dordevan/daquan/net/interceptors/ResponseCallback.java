/*
 * Two-outcome callback: results arrive untyped, and errors carry their code, message and kind as
 * strings.
 */
package com.dordevan.daquan.net.interceptors;

/** The outcome of a server request: the parsed result, or the error's code, message and kind. */
public interface ResponseCallback {
    void onSuccess(Object result);

    void onError(String code, String message, String kind);
}
