/*
 * Gson-mapped bean holding the string and boolean values of a login request payload, read and
 * written only through plain getters and setters. Gson fills the private fields by reflection
 * under the JSON keys named in each annotation, so the accessors and the JSON form stay
 * independent. No field is validated, converted or checked against another field.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class PasswordDataRequest {

    /**
     * Each annotation pins the JSON key, so renaming a field in Java does not change the wire
     * format; every key here happens to equal its field name.
     */
    @SerializedName("loginName")
    private String loginName;

    /**
     * Held as an immutable String, so the value stays in memory until the object is collected.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("desktopName")
    private String desktopName;

    @SerializedName("desktopRegistered")
    private String desktopRegistered;

    /**
     * A primitive boolean: when the key is absent Gson leaves it false, so a missing key and an
     * explicit false look the same.
     */
    @SerializedName("remember")
    private boolean remember;

    @SerializedName("otpPin")
    private String otpPin;

    @SerializedName("displayOtp")
    private boolean displayOtp;

    @SerializedName("login")
    private boolean login;

    /**
     * Stored exactly as received; this class does no Base64 encoding or decoding, and nothing ties
     * it to browserFootprint.
     */
    @SerializedName("browserFootprintB64")
    private String browserFootprintB64;

    /**
     * A separate key from desktopRegistered; the two are read and written independently and
     * nothing here keeps them in agreement.
     */
    @SerializedName("isDesktopRegistered")
    private String isDesktopRegistered;

    @SerializedName("keyStroke")
    private String keyStroke;

    @SerializedName("browserFootprint")
    private String browserFootprint;

    @SerializedName("browserFields")
    private String browserFields;

    public String getBrowserFields() {
        return browserFields;
    }

    public String getBrowserFootprint() {
        return browserFootprint;
    }

    public String getBrowserFootprintB64() {
        return browserFootprintB64;
    }

    public String getDesktopName() {
        return desktopName;
    }

    public String getDesktopRegistered() {
        return desktopRegistered;
    }

    /**
     * Returns a String, not a boolean, despite the "is" in the field name.
     */
    public String getIsDesktopRegistered() {
        return isDesktopRegistered;
    }

    public String getKeyStroke() {
        return keyStroke;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getOtpPin() {
        return otpPin;
    }

    public String getPassword() {
        return password;
    }

    public boolean isDisplayOtp() {
        return displayOtp;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isRemember() {
        return remember;
    }

    public void setBrowserFields(String browserFields) {
        this.browserFields = browserFields;
    }

    public void setBrowserFootprint(String browserFootprint) {
        this.browserFootprint = browserFootprint;
    }

    public void setBrowserFootprintB64(String browserFootprintB64) {
        this.browserFootprintB64 = browserFootprintB64;
    }

    public void setDesktopName(String desktopName) {
        this.desktopName = desktopName;
    }

    public void setDesktopRegistered(String desktopRegistered) {
        this.desktopRegistered = desktopRegistered;
    }

    public void setDisplayOtp(boolean displayOtp) {
        this.displayOtp = displayOtp;
    }

    public void setIsDesktopRegistered(String isDesktopRegistered) {
        this.isDesktopRegistered = isDesktopRegistered;
    }

    public void setKeyStroke(String keyStroke) {
        this.keyStroke = keyStroke;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setOtpPin(String otpPin) {
        this.otpPin = otpPin;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }
}
