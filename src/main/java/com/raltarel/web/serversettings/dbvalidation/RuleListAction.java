package com.raltarel.web.serversettings.dbvalidation;

import java.util.ArrayList;
import java.util.List;

import webwork.action.ActionSupport;

public class RuleListAction extends ActionSupport {

	public RuleListAction() {
	}

	/**
	 * Any failure, including a missing JNDI path, gives an empty list and an error message,
	 * which the view shows below the list.
	 */
	public List getRules() {
		RuleManager rm = null;
		try {
			rm = new RuleManager();
			return rm.getRules();
		} catch (Exception e) {	
			addErrorMessage(e.getMessage());
			return new ArrayList();
		} finally {
			if (rm != null) {
				rm.close();
			}
		}
	}
}
