package com.quanorix.login.model;

import e.c.c.x.c_2;

/**
 * Firm settings for the login screen. Some switches are ints (the recovery modes, showForgotPswd,
 * activateRememberUserID, authenticationFactor) and others are booleans. An absent int reads 0 and
 * an absent boolean reads false, so a missing value cannot be told apart from an explicit 0 or
 * false. loginPageLanguages and recaptchaPublicKey stay null when absent.
 */
public class FirmConfig {

	@c_2("loginPageLanguages")
	private String loginPageLanguages;

	@c_2("usernameRecoveryMode")
	private int usernameRecoveryMode;

	@c_2("runtimeOTPChoiceEnabled")
	private boolean runtimeOTPChoiceEnabled;

	@c_2("resetOTPDeviceEnabled")
	private boolean resetOTPDeviceEnabled;

	@c_2("showErrorRefID")
	private boolean showErrorRefID;

	@c_2("authenticationFactor")
	private int authenticationFactor;

	@c_2("activateRememberUserID")
	private int activateRememberUserID;

	@c_2("showForgotPswd")
	private int showForgotPswd;

	@c_2("unlockAccountEnabled")
	private boolean unlockAccountEnabled;

	@c_2("showForgotUserName")
	private boolean showForgotUserName;

	@c_2("kspdaEnabled")
	private boolean kspdaEnabled;

	@c_2("passwordRecoveryMode")
	private int passwordRecoveryMode;

	@c_2("recaptchaPublicKey")
	private String recaptchaPublicKey;

	@c_2("unlockAccountRecoveryMode")
	private int unlockAccountRecoveryMode;

	@c_2("loginPageI18nEnabled")
	private boolean loginPageI18nEnabled;

	@c_2("disableAutofill")
	private boolean disableAutofill;

	@c_2("cookieWarningMsgEnabled")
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

	/**
	 * showForgotPswd is an int, not a boolean. Callers compare it against numbers instead of
	 * testing it as a flag.
	 */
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
