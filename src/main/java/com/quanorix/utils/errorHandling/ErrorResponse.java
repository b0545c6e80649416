/*
 * Plain holder for an HTTP status or error code, a short error label and a user-facing message,
 * filled by ErrorUtils and RetrofitErrorHandler.
 */
package com.quanorix.utils.errorHandling;

public class ErrorResponse {
    private String error;
    /**
     * Stays 0 when the no-argument constructor is used and the code is never set, as happens in
     * RetrofitErrorHandler.
     */
    private int errorCode;
    private String errorMessage;

    public ErrorResponse() {
    }

    public ErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
