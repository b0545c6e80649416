/*
 * Wraps the firmConfig object of a configuration reply; toString embeds FirmConfig's toString,
 * which that class does not override, so it prints the default object form.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse{

	@SerializedName("firmConfig")
	private FirmConfig firmConfig;

	public FirmConfig getFirmConfig(){
		return firmConfig;
	}

	public void setFirmConfig(FirmConfig firmConfig){
		this.firmConfig = firmConfig;
	}

	@Override
 	public String toString(){
		return 
			"ConfigResponse{" + 
			"firmConfig = '" + firmConfig + '\'' + 
			"}";
		}

}
