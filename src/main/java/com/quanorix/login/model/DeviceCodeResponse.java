/*
 * Parses a device-code reply into a user code, a device code, a polling interval, a lifetime and a
 * verification URL, alongside the members inherited from ErrorResponse.
 */
package com.quanorix.login.model;

import com.quanorix.utils.errorHandling.ErrorResponse;

import com.google.gson.annotations.SerializedName;

public class DeviceCodeResponse extends ErrorResponse{

	@SerializedName("user_code")
	private String userCode;

	@SerializedName("device_code")
	private String deviceCode;

	/**
	 * interval and expiresIn are Strings, so a caller that polls or times out must parse them to
	 * numbers first.
	 */
	@SerializedName("interval")
	private String interval;

	@SerializedName("expires_in")
	private String expiresIn;

	@SerializedName("verification_url")
	private String verificationUrl;

	public String getDeviceCode(){
		return deviceCode;
	}

	public String getExpiresIn(){
		return expiresIn;
	}

	public String getInterval(){
		return interval;
	}

	public String getUserCode(){
		return userCode;
	}

	public String getVerificationUrl(){
		return verificationUrl;
	}

	public void setDeviceCode(String deviceCode){
		this.deviceCode = deviceCode;
	}

	public void setExpiresIn(String expiresIn){
		this.expiresIn = expiresIn;
	}

	public void setInterval(String interval){
		this.interval = interval;
	}

	public void setUserCode(String userCode){
		this.userCode = userCode;
	}

	public void setVerificationUrl(String verificationUrl){
		this.verificationUrl = verificationUrl;
	}

	/**
	 * Labels each value with its JSON key rather than its field name, and leaves out everything
	 * inherited from ErrorResponse.
	 */
	@Override
 	public String toString(){
		return 
			"DeviceCodeResponse{" + 
			"user_code = '" + userCode + '\'' + 
			",device_code = '" + deviceCode + '\'' + 
			",interval = '" + interval + '\'' + 
			",expires_in = '" + expiresIn + '\'' + 
			",verification_url = '" + verificationUrl + '\'' + 
			"}";
		}
}
