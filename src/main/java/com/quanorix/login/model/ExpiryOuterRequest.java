/*
 * Request envelope with the same step-plus-data shape as LoginRequest, but its data is an
 * ExpiryPasswordRequest carrying only the next flag.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class ExpiryOuterRequest {

	@SerializedName("data")
	private ExpiryPasswordRequest data;

	@SerializedName("step")
	private String step;

	public ExpiryPasswordRequest getData(){
		return data;
	}

	public String getStep(){
		return step;
	}

	public void setData(ExpiryPasswordRequest data){
		this.data = data;
	}

	public void setStep(String step){
		this.step = step;
	}
}
