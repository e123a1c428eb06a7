/*
 * Execution report that also carries an exposure figure as text, such as "25.00" or "-15.00".
 */
package com.landarel.restapi.entites;

/**
 * Reports the exposure computed for an order.
 */
public class ExposureReport extends ExecutionReport {

	private String exposure;

	public String getExposure() {
		return exposure;
	}

	public void setExposure(String exposure) {
		this.exposure = exposure;
	}
}
