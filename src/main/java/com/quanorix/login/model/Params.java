/*
 * Holds the params object of an ActionsItem, which carries only a troubleSigningIn string; that
 * string is null when the key is absent.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class Params {

    @SerializedName("troubleSigningIn")
    private String troubleSigningIn;

    public String getTroubleSigningIn() {
        return troubleSigningIn;
    }

    public void setTroubleSigningIn(String troubleSigningIn) {
        this.troubleSigningIn = troubleSigningIn;
    }

}
