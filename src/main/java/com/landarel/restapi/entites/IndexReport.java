/*
 * Wraps a runner list, as returned by index and last-updated runner lookups.
 */
package com.landarel.restapi.entites;

import java.util.List;

/**
 * Reports a list of runners.
 */
public class IndexReport {

	private List<Runner> runners;

	public List<Runner> getRunners() {
		return runners;
	}

	public void setRunners(List<Runner> runners) {
		this.runners = runners;
	}
}
