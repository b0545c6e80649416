/*
 * Groups an error code, an error stack string and a list of MessagesItem entries, as found under
 * the messages key of ParamBrowserResponse.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesOuterResponse {

	@SerializedName("errorStack")
	private String errorStack;

	@SerializedName("errorCode")
	private String errorCode;

	/**
	 * Null, not empty, when the JSON has no messages key, so callers must check it before
	 * iterating.
	 */
	@SerializedName("messages")
	private List<MessagesItem> messages;

	public String getErrorCode(){
		return errorCode;
	}

	public String getErrorStack(){
		return errorStack;
	}

	public List<MessagesItem> getMessages(){
		return messages;
	}

	public void setErrorCode(String errorCode){
		this.errorCode = errorCode;
	}

	public void setErrorStack(String errorStack){
		this.errorStack = errorStack;
	}

	public void setMessages(List<MessagesItem> messages){
		this.messages = messages;
	}

}
