package com.raltarel.web.serversettings.dbvalidation;

import webwork.action.ActionSupport;

public class SaveRuleAction extends ActionSupport {
	private String column;
	private int filterType;
	private String filterValue;
	private int minLength;
	private String comment;
	private int id;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}

	public void setMinLength(int maxLength) {
		this.minLength = maxLength;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String doExecute() {
		try {
			RuleManager rm = new RuleManager();
			// The stored rule is loaded first so that fields not on the form, such as the table,
			// keep their stored values. An unknown id gives a null rule, and the exception that
			// follows is caught below.
			Rule rule = rm.getRule(id);
			rule.setColumn(column);
			rule.setComment(comment);
			rule.setFilterType(filterType);
			rule.setFilterValue(filterValue);
			rule.setMinLength(minLength);
			rm.saveRule(rule);
		}  catch (Exception e) {
			// Exceptions are caught and the action still returns SUCCESS. The message is not
			// reported to the caller.
			String message = e.getMessage();
			String text = message;
		}
		return SUCCESS;
	}
}
