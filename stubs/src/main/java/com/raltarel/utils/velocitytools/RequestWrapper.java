/* Stand-in for the queue server client library: gives a management page the request's parameters. */
package com.raltarel.utils.velocitytools;

import javax.servlet.http.HttpServletRequest;

public class RequestWrapper {

	private final HttpServletRequest request;

	public RequestWrapper(HttpServletRequest request) {
		this.request = request;
	}

	public String getParameter(String name) {
		return request.getParameter(name);
	}
}
