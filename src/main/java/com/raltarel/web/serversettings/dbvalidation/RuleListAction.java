package com.raltarel.web.serversettings.dbvalidation;

import java.util.ArrayList;
import java.util.List;

import webwork.action.ActionSupport;

public class RuleListAction extends ActionSupport {

	public RuleListAction() {
	}

	/**
	 * Any failure, including a missing JNDI path, gives an empty list, which the view sees the
	 * same as having no rules.
	 */
	public List getRules() {
		try {
			return new RuleManager().getRules();
		} catch (Exception e) {	
			return new ArrayList();
		}
	}
}
