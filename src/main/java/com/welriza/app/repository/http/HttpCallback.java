package com.welriza.app.repository.http;

import com.galvovo.framework.http.bean.HttpError;

/**
 * Called on the main thread with a request's result.
 */
public interface HttpCallback<T> {
    void onSuccess(int code, String message, T data);

    void onFailed(HttpError error);
}
