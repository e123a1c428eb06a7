/*
 * Login outcome plus the session token that later calls send; check the status before using the
 * token.
 */
package com.landarel.restapi.entites;

/**
 * Reports the status of a login and the session token it hands out.
 */
public class LoginExecutionReport extends ExecutionReport {

	private String sessionToken;

	public String getSessionToken() {
		return sessionToken;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}
}
