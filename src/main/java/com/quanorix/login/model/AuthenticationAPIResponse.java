/*
 * Carries one reply of a step-based sign-in exchange: the name of the step just handled, and a
 * NextStep object describing what the client shows or sends next.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class AuthenticationAPIResponse {

	@SerializedName("previousStep")
	private String previousStep;

	@SerializedName("nextStep")
	private NextStep nextStep;

	public NextStep getNextStep(){
		return nextStep;
	}

	public String getPreviousStep(){
		return previousStep;
	}

	public void setNextStep(NextStep nextStep){
		this.nextStep = nextStep;
	}

	public void setPreviousStep(String previousStep){
		this.previousStep = previousStep;
	}


}
