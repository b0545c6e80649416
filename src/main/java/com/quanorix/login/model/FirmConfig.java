/*
 * Holds the firm-level settings that shape the login screen, parsed by Gson from the firmConfig
 * object of a ConfigResponse. The settings come in two kinds: booleans that are on or off, and
 * ints whose meaning lies in their numeric value. A key missing from the JSON leaves its field at
 * the Java default (false, 0 or null), so code reading a setting cannot tell an absent key from an
 * explicit false or 0.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class FirmConfig {

	/**
	 * A single String, not a list; any splitting of several languages inside it is left to the
	 * code that reads it.
	 */
	@SerializedName("loginPageLanguages")
	private String loginPageLanguages;

	/**
	 * This and the other recovery modes are ints that nothing here interprets; callers branch on
	 * the number.
	 */
	@SerializedName("usernameRecoveryMode")
	private int usernameRecoveryMode;

	@SerializedName("runtimeOTPChoiceEnabled")
	private boolean runtimeOTPChoiceEnabled;

	@SerializedName("resetOTPDeviceEnabled")
	private boolean resetOTPDeviceEnabled;

	@SerializedName("showErrorRefID")
	private boolean showErrorRefID;

	@SerializedName("authenticationFactor")
	private int authenticationFactor;

	/**
	 * An int, like showForgotPswd, even though the name reads like an on/off switch.
	 */
	@SerializedName("activateRememberUserID")
	private int activateRememberUserID;

	/**
	 * Unlike showForgotUserName, which is a boolean, this setting is an int, so callers must
	 * compare it with a number rather than test it as a flag.
	 */
	@SerializedName("showForgotPswd")
	private int showForgotPswd;

	@SerializedName("unlockAccountEnabled")
	private boolean unlockAccountEnabled;

	@SerializedName("showForgotUserName")
	private boolean showForgotUserName;

	@SerializedName("kspdaEnabled")
	private boolean kspdaEnabled;

	@SerializedName("passwordRecoveryMode")
	private int passwordRecoveryMode;

	@SerializedName("recaptchaPublicKey")
	private String recaptchaPublicKey;

	@SerializedName("unlockAccountRecoveryMode")
	private int unlockAccountRecoveryMode;

	@SerializedName("loginPageI18nEnabled")
	private boolean loginPageI18nEnabled;

	@SerializedName("disableAutofill")
	private boolean disableAutofill;

	@SerializedName("cookieWarningMsgEnabled")
	private boolean cookieWarningMsgEnabled;

	public int getActivateRememberUserID(){
		return activateRememberUserID;
	}

	public int getAuthenticationFactor(){
		return authenticationFactor;
	}

	public String getLoginPageLanguages(){
		return loginPageLanguages;
	}

	public int getPasswordRecoveryMode(){
		return passwordRecoveryMode;
	}

	public String getRecaptchaPublicKey(){
		return recaptchaPublicKey;
	}

	public int getShowForgotPswd(){
		return showForgotPswd;
	}

	public int getUnlockAccountRecoveryMode(){
		return unlockAccountRecoveryMode;
	}

	public int getUsernameRecoveryMode(){
		return usernameRecoveryMode;
	}

	public boolean isCookieWarningMsgEnabled(){
		return cookieWarningMsgEnabled;
	}

	public boolean isDisableAutofill(){
		return disableAutofill;
	}

	public boolean isKspdaEnabled(){
		return kspdaEnabled;
	}

	public boolean isLoginPageI18nEnabled(){
		return loginPageI18nEnabled;
	}

	public boolean isResetOTPDeviceEnabled(){
		return resetOTPDeviceEnabled;
	}

	public boolean isRuntimeOTPChoiceEnabled(){
		return runtimeOTPChoiceEnabled;
	}

	public boolean isShowErrorRefID(){
		return showErrorRefID;
	}

	public boolean isShowForgotUserName(){
		return showForgotUserName;
	}

	public boolean isUnlockAccountEnabled(){
		return unlockAccountEnabled;
	}

	/**
	 * Setters only store the value; nothing checks an int mode against a known range, so any
	 * number is accepted.
	 */
	public void setActivateRememberUserID(int activateRememberUserID){
		this.activateRememberUserID = activateRememberUserID;
	}

	public void setAuthenticationFactor(int authenticationFactor){
		this.authenticationFactor = authenticationFactor;
	}

	public void setCookieWarningMsgEnabled(boolean cookieWarningMsgEnabled){
		this.cookieWarningMsgEnabled = cookieWarningMsgEnabled;
	}

	public void setDisableAutofill(boolean disableAutofill){
		this.disableAutofill = disableAutofill;
	}

	public void setKspdaEnabled(boolean kspdaEnabled){
		this.kspdaEnabled = kspdaEnabled;
	}

	public void setLoginPageI18nEnabled(boolean loginPageI18nEnabled){
		this.loginPageI18nEnabled = loginPageI18nEnabled;
	}

	public void setLoginPageLanguages(String loginPageLanguages){
		this.loginPageLanguages = loginPageLanguages;
	}

	public void setPasswordRecoveryMode(int passwordRecoveryMode){
		this.passwordRecoveryMode = passwordRecoveryMode;
	}

	public void setRecaptchaPublicKey(String recaptchaPublicKey){
		this.recaptchaPublicKey = recaptchaPublicKey;
	}

	public void setResetOTPDeviceEnabled(boolean resetOTPDeviceEnabled){
		this.resetOTPDeviceEnabled = resetOTPDeviceEnabled;
	}

	public void setRuntimeOTPChoiceEnabled(boolean runtimeOTPChoiceEnabled){
		this.runtimeOTPChoiceEnabled = runtimeOTPChoiceEnabled;
	}

	public void setShowErrorRefID(boolean showErrorRefID){
		this.showErrorRefID = showErrorRefID;
	}

	public void setShowForgotPswd(int showForgotPswd){
		this.showForgotPswd = showForgotPswd;
	}

	public void setShowForgotUserName(boolean showForgotUserName){
		this.showForgotUserName = showForgotUserName;
	}

	public void setUnlockAccountEnabled(boolean unlockAccountEnabled){
		this.unlockAccountEnabled = unlockAccountEnabled;
	}

	public void setUnlockAccountRecoveryMode(int unlockAccountRecoveryMode){
		this.unlockAccountRecoveryMode = unlockAccountRecoveryMode;
	}

	public void setUsernameRecoveryMode(int usernameRecoveryMode){
		this.usernameRecoveryMode = usernameRecoveryMode;
	}
}
