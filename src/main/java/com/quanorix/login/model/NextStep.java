package com.quanorix.login.model;

import e.c.c.x.c_2;

import java.util.List;

/**
 * One step of the flow. It has an id, order, description, partial, the actions offered and params.
 * Its params are a ParamBrowserResponse, unlike ActionsItem, whose params are a Params. order
 * reads 0 when unset.
 */
public class NextStep {

	@c_2("partial")
	private String partial;

	@c_2("description")
	private String description;

	@c_2("actions")
	private List<ActionsItem> actions;

	@c_2("order")
	private int order;

	@c_2("id")
	private String id;

	@c_2("params")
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
