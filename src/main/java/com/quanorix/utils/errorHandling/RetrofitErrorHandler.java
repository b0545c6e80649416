/*
 * Turns an exception thrown by a network call into an ErrorResponse, choosing the message by
 * exception type. Only the message field is set, so the error code stays 0 and the error stays
 * null.
 */
package com.quanorix.utils.errorHandling;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class RetrofitErrorHandler {
    public static final String DEFAULT_ERROR_MESSAGE = "Please try again.";
    public static final String NETWORK_ERROR_MESSAGE = "No Internet Connection!";

    /**
     * This method provides Message for respective errors
     */
    public static ErrorResponse typeOfError(Throwable throwable) {
        ErrorResponse errorResponse = new ErrorResponse();
        String errorMessage = "";

        if (throwable instanceof TimeoutException) {
            // Exception is time out
            errorMessage = "Your request has timed out.  Please try again later.";
        } else if (throwable instanceof ServerError) {
            errorMessage = "There may be a problem with the server. Please try again later.";
        } else if (throwable instanceof NetworkError || throwable instanceof IOException) {
            errorResponse.setErrorMessage("Network error. Check your internet connection");
            return errorResponse;
        } else {
            // Otherwise use the exception's own message
            errorMessage = throwable.getMessage();
        }

        errorResponse.setErrorMessage(errorMessage);

        return errorResponse;
    }
}
