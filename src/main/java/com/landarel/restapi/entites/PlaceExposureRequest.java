/*
 * Wraps one ExposureOrder, in a package-access field, as a request.
 */
package com.landarel.restapi.entites;

public class PlaceExposureRequest {

	ExposureOrder order;

	public ExposureOrder getOrder() {
		return order;
	}

	public void setOrder(ExposureOrder order) {
		this.order = order;
	}
}
