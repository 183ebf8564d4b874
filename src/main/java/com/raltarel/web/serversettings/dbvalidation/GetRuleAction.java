/*
 * Loads the rule with the id set on the action and exposes it through getRule, closing the
 * connection whether or not the lookup fails.
 */
package com.raltarel.web.serversettings.dbvalidation;

import webwork.action.ActionSupport;

public class GetRuleAction extends ActionSupport {
	private String column;
	private int filterType;
	private String filterValue;
	private int minLength;
	private String comment;
	private int id;
	private Rule rule;

	public void setId(int id) {
		this.id = id;
	}

	public Rule getRule() {
		return rule;
	}

	public String doExecute() {
		RuleManager rm = null;
		try {
			rm = new RuleManager();
			rule = rm.getRule(id);
		} catch (Exception e) {
			// The result stays SUCCESS even on failure, leaving rule null.
			addErrorMessage(e.getMessage());
		} finally {
			if (rm != null) {
				rm.close();
			}
		}
		return SUCCESS;
	}
}
