/*
 * Turns a failed Retrofit response into an ErrorResponse. Gson parses the error body into an
 * ErrorModel, IDPErrorHolder maps its text to a display message, and the HTTP status becomes the
 * error code.
 */
package com.quanorix.utils.errorHandling;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanorix.util.FormatUtils;

import retrofit2.Response;

public class ErrorUtils {

    public static ErrorResponse parseError(Response<?> response) {
        Gson gson = new GsonBuilder().create();
        ErrorResponse errorResponse = null;
        String errorMessage = "";
        String error = null;
        try {
            ErrorModel errorModel = gson.fromJson(response.errorBody().string(), ErrorModel.class);
            errorResponse = new ErrorResponse();
            errorResponse.setErrorCode(response.code());

            if (!FormatUtils.isNullOrEmpty(errorModel.getErrorDescription())) {
                // This call opens the login screen as a side effect when the description contains
                // "expired".
                errorMessage = IDPErrorHolder.checkIDError(errorModel.getErrorDescription());
                error = errorModel.getError();
            } else if (!FormatUtils.isNullOrEmpty(errorModel.getCode())) {
                // Example: the body {"code":"WS_IDP_002"} reaches this branch and gives the
                // message "Invalid credentials." and the error "WS_IDP_002".
                errorMessage = IDPErrorHolder.checkIDError(errorModel.getCode());
                error = errorModel.getCode();
            } else {
                // With neither a description nor a code, the message stays empty and only the
                // error label is set.
                error = FormatUtils.isNullOrEmpty(errorModel.getError()) ?
                        "Internal Server Error" : errorModel.getError();

            }

            errorResponse.setError(error);
            errorResponse.setErrorMessage(errorMessage);

            return errorResponse;

        } catch (Exception e) {
            // Covers any failure, such as a null error body, unreadable JSON, or an empty body
            // that Gson turns into a null model; the status code is still kept.
            errorResponse = new ErrorResponse(response.code(), "Runtime error");
            return errorResponse;
        }

    }
}
