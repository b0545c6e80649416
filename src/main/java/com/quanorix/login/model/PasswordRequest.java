/*
 * Top-level request envelope that Gson maps to a "step" string plus a nested PasswordDataRequest
 * under "data"; either may be null if its key is absent.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class PasswordRequest {

    @SerializedName("step")
    private String step;

    @SerializedName("data")
    private PasswordDataRequest data;

    public PasswordDataRequest getData() {
        return data;
    }

    public String getStep() {
        return step;
    }

    public void setData(PasswordDataRequest data) {
        this.data = data;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
