package com.quanorix.login.model;

import e.c.c.x.c_2;

/**
 * One action offered by a step. primary is held as a string, not a boolean, and params is a
 * Params.
 */
public class ActionsItem {

	@c_2("id")
	private String id;

	@c_2("label")
	private String label;

	@c_2("params")
	private Params params;

	@c_2("primary")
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
