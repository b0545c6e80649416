/*
 * Request envelope for a sign-in step: a step name plus a Data block holding the login name and
 * the client values collected for that step.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

	@SerializedName("data")
	private Data data;

	@SerializedName("step")
	private String step;

	public Data getData(){
		return data;
	}

	public String getStep(){
		return step;
	}

	public void setData(Data data){
		this.data = data;
	}

	public void setStep(String step){
		this.step = step;
	}


}
