package com.landarel.restapi.entites;

/**
 * Model class containing results of a load event markets query.
 * 
 * 
 */
public class EventResult {

	/**
	 * Both fields start set, with event null and the count "0", so an unfilled result reads as
	 * zero markets.
	 */
	private Event event = null;
	private String marketCount = "0";

	public Event getEvent() {
		return event;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public String getMarketCount() {
		return marketCount;
	}

	public void setMarketCount(String marketCount) {
		this.marketCount = marketCount;
	}

}
