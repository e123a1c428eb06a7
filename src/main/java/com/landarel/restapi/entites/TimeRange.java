/*
 * Pair of dates that bounds a query. Either one may be null, and Gson then leaves that bound out
 * of the request.
 */
package com.landarel.restapi.entites;

import java.util.Date;

/**
 * Range of dates; a null end leaves that side open.
 */
public class TimeRange {

	private Date from;
	private Date to;

	public Date getFrom() {
		return from;
	}

	public void setFrom(Date from) {
		this.from = from;
	}

	public Date getTo() {
		return to;
	}

	public void setTo(Date to) {
		this.to = to;
	}
}
