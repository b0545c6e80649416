/*
 * Gson maps a JSON error body onto four optional string fields, and any key absent from the JSON
 * leaves its field null. ErrorUtils.parseError reads the model to build an ErrorResponse, trying
 * error_description first, then code, then error.
 */
package com.quanorix.utils.errorHandling;

import com.google.gson.annotations.SerializedName;

public class ErrorModel {
    @SerializedName("error_description")
    private String errorDescription;

    @SerializedName("error")
    private String error;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("code")
    private String code;

    public String getCode() { return code; }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setCode(String code) { this.code = code;}

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * Prints only the description and the error, and leaves out code and errorCode.
     */
    @Override
    public String toString() {
        return "ErrorModel{" +
                "error_description = '" + errorDescription + '\'' +
                ",error = '" + error + '\'' +
                "}";
    }
}
