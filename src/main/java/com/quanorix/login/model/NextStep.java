/*
 * Describes the step a sign-in flow moves to: its id, order, description and partial name, a list
 * of ActionsItem choices, and a ParamBrowserResponse with the page parameters.
 */
package com.quanorix.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NextStep {

	@SerializedName("partial")
	private String partial;

	@SerializedName("description")
	private String description;

	@SerializedName("actions")
	private List<ActionsItem> actions;

	/**
	 * An int, so an absent order reads as 0.
	 */
	@SerializedName("order")
	private int order;

	@SerializedName("id")
	private String id;

	/**
	 * These params use ParamBrowserResponse, not the smaller Params class that each ActionsItem
	 * carries.
	 */
	@SerializedName("params")
	private ParamBrowserResponse params;

	public String getPartial(){
		return partial;
	}

	public String getDescription(){
		return description;
	}

	public List<ActionsItem> getActions(){
		return actions;
	}

	public int getOrder(){
		return order;
	}

	public String getId(){
		return id;
	}

	public ParamBrowserResponse getParams() {
		return params;
	}

	public void setParams(ParamBrowserResponse params) {
		this.params = params;
	}

	public void setPartial(String partial){
		this.partial = partial;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public void setActions(List<ActionsItem> actions){
		this.actions = actions;
	}

	public void setOrder(int order){
		this.order = order;
	}

	public void setId(String id){
		this.id = id;
	}

}
