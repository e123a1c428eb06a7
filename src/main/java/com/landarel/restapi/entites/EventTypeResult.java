/*
 * Pairs an event type's id and name with the number of markets in its matching events. The count
 * is held as text, and the tests compare it with strings such as "3".
 */
package com.landarel.restapi.entites;

/**
 * Model class containing an event type and its market count.
 */
public class EventTypeResult {

	private String id;
	private String name;
	private String marketCount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMarketCount() {
		return marketCount;
	}

	public void setMarketCount(String marketCount) {
		this.marketCount = marketCount;
	}
}
