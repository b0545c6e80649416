package com.quanorix.login.model;

import e.c.c.x.c_2;

/**
 * Holds a single flag. A value that is never set reads false.
 */
public class ExpiryPasswordRequest {

	@c_2("next")
	private boolean next;

	public boolean isNext(){
		return next;
	}

	public void setNext(boolean next){
		this.next = next;
	}

}
