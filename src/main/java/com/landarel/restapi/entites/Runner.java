/*
 * Holds a runner's id, its name and the time it was last updated. The last-updated runner queries
 * in the tests match on that time.
 */
package com.landarel.restapi.entites;

import java.util.Date;

/**
 * Runner data model.
 */
public class Runner {

	private String runnerId;
	private String name;
	private Date lastUpdated;

	public String getRunnerId() {
		return runnerId;
	}

	public void setRunnerId(String runnerId) {
		this.runnerId = runnerId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(Date lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	@Override
	public String toString() {
		// Prints every field followed by a comma, so the output looks like
		// {runnerId=5001,name=Index Over,lastUpdated=...,}. A field that was never set prints as
		// null.
		return new StringBuilder().append("{").append("runnerId=")
				.append(getRunnerId()).append(",").append("name=")
				.append(getName()).append(",").append("lastUpdated=")
				.append(getLastUpdated()).append(",").append("}").toString();
	}
}
