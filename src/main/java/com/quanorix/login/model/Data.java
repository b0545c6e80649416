/*
 * Holds the data block of a LoginRequest: a login name plus client-side values such as desktop
 * name, key stroke text and browser footprint fields, each serialized by Gson under the key named
 * in its @SerializedName.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("loginName")
	private String loginName;

	@SerializedName("desktopName")
	private String desktopName;

	/**
	 * browserFootprint and browserFootprintB64 are sent as separate keys, and nothing here derives
	 * one from the other, so the caller must set each one.
	 */
	@SerializedName("browserFootprintB64")
	private String browserFootprintB64;

	@SerializedName("keyStroke")
	private String keyStroke;

	@SerializedName("browserFootprint")
	private String browserFootprint;

	@SerializedName("browserFields")
	private String browserFields;

	public String getBrowserFields(){
		return browserFields;
	}

	public String getBrowserFootprint(){
		return browserFootprint;
	}

	public String getBrowserFootprintB64(){
		return browserFootprintB64;
	}

	public String getDesktopName(){
		return desktopName;
	}

	public String getKeyStroke(){
		return keyStroke;
	}

	public String getLoginName(){
		return loginName;
	}

	public void setBrowserFields(String browserFields){
		this.browserFields = browserFields;
	}

	public void setBrowserFootprint(String browserFootprint){
		this.browserFootprint = browserFootprint;
	}

	public void setBrowserFootprintB64(String browserFootprintB64){
		this.browserFootprintB64 = browserFootprintB64;
	}

	public void setDesktopName(String desktopName){
		this.desktopName = desktopName;
	}

	public void setKeyStroke(String keyStroke){
		this.keyStroke = keyStroke;
	}

	public void setLoginName(String loginName){
		this.loginName = loginName;
	}

}
