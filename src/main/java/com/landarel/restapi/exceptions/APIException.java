/*
 * Checked exception, so every API call must declare it or catch it. It carries no message and no
 * cause.
 */
package com.landarel.restapi.exceptions;

/**
 * Thrown when a request to the REST API gets no usable answer.
 */
public class APIException extends Exception {

	public APIException() {
		super();
	}
}
