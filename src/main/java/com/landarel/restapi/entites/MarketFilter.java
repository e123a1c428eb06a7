/*
 * Carries three optional id sets that narrow a query. Fields left unset stay null, and Gson leaves
 * them out of the JSON. In the tests, setting only marketIds cuts the event type market count from
 * 3 to 1.
 */
package com.landarel.restapi.entites;

import java.util.Set;

/**
 * Restricts a query to the given event types, events and markets.
 */
public class MarketFilter {

	private Set<String> eventTypeIds;
	private Set<String> eventIds;
	private Set<String> marketIds;

	public Set<String> getEventTypeIds() {
		return eventTypeIds;
	}

	public void setEventTypeIds(Set<String> eventTypeIds) {
		this.eventTypeIds = eventTypeIds;
	}

	public Set<String> getEventIds() {
		return eventIds;
	}

	public void setEventIds(Set<String> eventIds) {
		this.eventIds = eventIds;
	}

	public Set<String> getMarketIds() {
		return marketIds;
	}

	public void setMarketIds(Set<String> marketIds) {
		this.marketIds = marketIds;
	}
}
