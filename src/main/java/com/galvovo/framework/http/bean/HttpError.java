package com.galvovo.framework.http.bean;

/**
 * Why a request failed: the server's message, or the detail of the exception or HTTP status.
 */
public class HttpError {
    private final String errMessage;
    private final String detailMessage;

    public HttpError(String errMessage, String detailMessage) {
        this.errMessage = errMessage;
        this.detailMessage = detailMessage;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
