/*
 * Creates an empty rule through RuleManager and exposes its id; getId reads the rule, so it works
 * only after doExecute succeeds.
 */
package com.raltarel.web.serversettings.dbvalidation;

import webwork.action.ActionSupport;

public class CreateRuleAction extends ActionSupport {
	private Rule rule;

	public int getId() {
		return rule.getId();
	}
	public String doExecute() {
		RuleManager rm = null;
		try {
			rm = new RuleManager();
			rule = rm.createRule();
		}  catch (Exception e) {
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
