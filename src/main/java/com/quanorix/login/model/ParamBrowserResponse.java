/*
 * Holds the parameters attached to a NextStep: page title and theme, language, client and user
 * names, OTP and expiry flags, a desktop-registration marker and a nested MessagesOuterResponse.
 * Gson fills each field from the JSON key in its @SerializedName; absent keys leave Strings null
 * and booleans false.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class ParamBrowserResponse{

	/**
	 * Unlike the other fields, this one has package access, so classes in this package can read
	 * and write it without the accessors.
	 */
	@SerializedName("messages")
	MessagesOuterResponse messages;

	@SerializedName("navigateParam")
	private String navigateParam;

	/**
	 * Uses the same key as Data.browserFields, and both are plain Strings, so a value can be
	 * passed from one to the other as is.
	 */
	@SerializedName("browserFields")
	private String browserFields;

	@SerializedName("expired")
	private boolean expired;

	@SerializedName("langParam")
	private String langParam;

	@SerializedName("themeNameParam")
	private String themeNameParam;

	@SerializedName("displayOtp")
	private boolean displayOtp;

	/**
	 * Carried as a String despite its name, so callers compare its text instead of testing a
	 * boolean.
	 */
	@SerializedName("isDesktopRegistered")
	private String isDesktopRegistered;

	/**
	 * The field name is shorter than its JSON key, and its accessors are named
	 * getPasswordExpWarning and setPasswordExpWarning; any renaming must keep the key unchanged,
	 * or Gson stops filling the field.
	 */
	@SerializedName("passwordExpiryWarningMessage")
	private String passwordExpiryWarning;

	@SerializedName("pageTitle")
	private String pageTitle;

	@SerializedName("userOptOutEnabled")
	private boolean userOptOutEnabled;

	@SerializedName("clientIdParam")
	private String clientIdParam;

	@SerializedName("userNameParam")
	private String userNameParam;

	public String getBrowserFields(){
		return browserFields;
	}

	public String getClientIdParam(){
		return clientIdParam;
	}

	public String getIsDesktopRegistered(){
		return isDesktopRegistered;
	}

	public String getLangParam(){
		return langParam;
	}

	public MessagesOuterResponse getMessages(){
		return messages;
	}

	public String getNavigateParam(){
		return navigateParam;
	}

	public String getPageTitle(){
		return pageTitle;
	}

	public String getPasswordExpWarning() {
		return passwordExpiryWarning;
	}

	public String getThemeNameParam(){
		return themeNameParam;
	}

	public String getUserNameParam(){
		return userNameParam;
	}

	public boolean isDisplayOtp(){
		return displayOtp;
	}

	public boolean isExpired(){
		return expired;
	}

	public boolean isUserOptOutEnabled(){
		return userOptOutEnabled;
	}

	public void setBrowserFields(String browserFields){
		this.browserFields = browserFields;
	}

	public void setClientIdParam(String clientIdParam){
		this.clientIdParam = clientIdParam;
	}

	public void setDisplayOtp(boolean displayOtp){
		this.displayOtp = displayOtp;
	}

	public void setExpired(boolean expired){
		this.expired = expired;
	}

	public void setIsDesktopRegistered(String isDesktopRegistered){
		this.isDesktopRegistered = isDesktopRegistered;
	}

	public void setLangParam(String langParam){
		this.langParam = langParam;
	}

	public void setMessages(MessagesOuterResponse messages){
		this.messages = messages;
	}

	public void setNavigateParam(String navigateParam){
		this.navigateParam = navigateParam;
	}

	public void setPageTitle(String pageTitle){
		this.pageTitle = pageTitle;
	}

	public void setPasswordExpWarning(String passwordExpiryWarning) {
		this.passwordExpiryWarning = passwordExpiryWarning;
	}

	public void setThemeNameParam(String themeNameParam){
		this.themeNameParam = themeNameParam;
	}

	public void setUserNameParam(String userNameParam){
		this.userNameParam = userNameParam;
	}

	public void setUserOptOutEnabled(boolean userOptOutEnabled){
		this.userOptOutEnabled = userOptOutEnabled;
	}

}
