/*
 * Unchecked, so it can be thrown from inside a converter and travel through an Rx stream to
 * ResultSubscriber.onError without a throws clause.
 */
package com.rennofen.store.retrofit;

/**
 * A response whose code is not 200: carries the server's code and msg to the subscriber's onError.
 */
public class ResultException extends RuntimeException {
    private final int errCode;
    private final String msg;

    public ResultException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
        // The same text is also the exception message through super, and may be null when the body
        // had no msg.
        this.msg = msg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }
}
