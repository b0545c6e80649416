/*
 * Request body with a single next flag; a flag never set serializes as false.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class ExpiryPasswordRequest {

	@SerializedName("next")
	private boolean next;

	public boolean isNext(){
		return next;
	}

	public void setNext(boolean next){
		this.next = next;
	}

}
