package com.quanorix.login.model;

import e.c.c.x.c_2;

/**
 * Action parameters. It carries only troubleSigningIn, as a string.
 */
public class Params {

    @c_2("troubleSigningIn")
    private String troubleSigningIn;

    public String getTroubleSigningIn() {
        return troubleSigningIn;
    }

    public void setTroubleSigningIn(String troubleSigningIn) {
        this.troubleSigningIn = troubleSigningIn;
    }

}
