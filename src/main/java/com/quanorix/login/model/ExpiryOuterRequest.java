package com.quanorix.login.model;

import e.c.c.x.c_2;

/**
 * Request body that pairs a step name with an ExpiryPasswordRequest.
 */
public class ExpiryOuterRequest {

	@c_2("data")
	private ExpiryPasswordRequest data;

	@c_2("step")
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
