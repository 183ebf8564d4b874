package com.raltarel.web.serversettings.dbvalidation;

import webwork.action.ActionSupport;

public class CreateRuleAction extends ActionSupport {
	private Rule rule;

	/**
	 * Only valid after a successful doExecute; before that the rule is null.
	 */
	public int getId() {
		return rule.getId();
	}
	public String doExecute() {
		try {
			rule = new RuleManager().createRule();
		}  catch (Exception e) {
			addErrorMessage(e.getMessage());
			return ERROR;
		}
		return SUCCESS;
	}
}
