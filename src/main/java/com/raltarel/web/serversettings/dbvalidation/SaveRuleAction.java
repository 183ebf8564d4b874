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

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String doExecute() {
		RuleManager rm = null;
		try {
			rm = new RuleManager();
			// The stored rule is loaded first so that fields not on the form, such as the table,
			// keep their stored values. An unknown id gives a null rule, which the rule page
			// reports.
			Rule rule = rm.getRule(id);
			if (rule == null) {
				return ERROR;
			}
			rule.setColumn(column);
			rule.setComment(comment);
			rule.setFilterType(filterType);
			rule.setFilterValue(filterValue);
			rule.setMinLength(minLength);
			rm.saveRule(rule);
		}  catch (Exception e) {
			// The message is reported on the rule page.
			addErrorMessage(e.getMessage());
			return ERROR;
		} finally {
			if (rm != null) {
				rm.close();
			}
		}
		return SUCCESS;
	}
}
