/*
 * Pairs a successful payload of any type with an ErrorResponse, so one object can carry either
 * outcome. The constructor accepts both, and nothing checks that only one is set.
 */
package com.quanorix.utils.errorHandling;

public class ResponseWrapper<T> {
    private T t;
    private ErrorResponse errorResponse;

    public ResponseWrapper(T t, ErrorResponse errorResponse) {
        this.t = t;
        this.errorResponse = errorResponse;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public T getT() {
        return t;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setT(T t) {
        this.t = t;
    }
}
