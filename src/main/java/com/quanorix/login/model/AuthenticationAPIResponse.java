package com.quanorix.login.model;

import e.c.c.x.c_2;

/**
 * Step reply. It holds the name of the step just done and the NextStep to show.
 */
public class AuthenticationAPIResponse {

	@c_2("previousStep")
	private String previousStep;

	@c_2("nextStep")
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
