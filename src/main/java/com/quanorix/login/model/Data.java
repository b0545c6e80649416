package com.quanorix.login.model;

import e.c.c.x.c_2;

/**
 * Login payload carried inside LoginRequest. The browser footprint appears both plain and in the
 * B64 field. The two are set independently, and nothing here keeps them in step. keyStroke is a
 * plain string.
 */
public class Data {

	@c_2("loginName")
	private String loginName;

	@c_2("desktopName")
	private String desktopName;

	@c_2("browserFootprintB64")
	private String browserFootprintB64;

	@c_2("keyStroke")
	private String keyStroke;

	@c_2("browserFootprint")
	private String browserFootprint;

	@c_2("browserFields")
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
