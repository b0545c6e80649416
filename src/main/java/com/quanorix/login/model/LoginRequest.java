package com.quanorix.login.model;

import e.c.c.x.c_2;

/**
 * Request body that pairs a step name with its Data.
 */
public class LoginRequest {

	@c_2("data")
	private Data data;

	@c_2("step")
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
