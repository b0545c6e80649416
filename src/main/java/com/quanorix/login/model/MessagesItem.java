/*
 * One message inside MessagesOuterResponse, made of a code, the message text and a property
 * string; each is null when its key is absent.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class MessagesItem {

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	@SerializedName("property")
	private String property;

	public String getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public String getProperty(){
		return property;
	}

	public void setCode(String code){
		this.code = code;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setProperty(String property){
		this.property = property;
	}

}
