/*
 * Describes one entry in a step's action list: an id, a display label, a primary marker and a
 * nested Params object, all filled by Gson from the matching JSON keys.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

public class ActionsItem {

	@SerializedName("id")
	private String id;

	@SerializedName("label")
	private String label;

	@SerializedName("params")
	private Params params;

	/**
	 * Held as a String rather than a boolean, so callers compare its text.
	 */
	@SerializedName("primary")
	private String primary;

	public String getId(){
		return id;
	}

	public String getLabel(){
		return label;
	}

	public Params getParams(){
		return params;
	}

	public String getPrimary(){
		return primary;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setLabel(String label){
		this.label = label;
	}

	public void setParams(Params params){
		this.params = params;
	}

	public void setPrimary(String primary){
		this.primary = primary;
	}
}
