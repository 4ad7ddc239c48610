package com.fendenor.practice.http;

/**
 * A request error as shown to the user: a code (0 means "do not report") and a message.
 */
public class ApiException extends Exception {
    public int code;
    /**
     * This field is separate from getMessage(), which comes from the cause. ExceptionEngine fills
     * it after construction.
     */
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
