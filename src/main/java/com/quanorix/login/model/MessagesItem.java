package com.quanorix.login.model;

import e.c.c.x.c_2;

/**
 * One message entry. It holds a code, the message text and a property, all as strings.
 */
public class MessagesItem {

	@c_2("code")
	private String code;

	@c_2("message")
	private String message;

	@c_2("property")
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
