/*
 * Describes one market by id and name, together with its runners. The tests read catalogue lists
 * that are ordered by a MarketSort and limited by a maxResults passed as text.
 */
package com.landarel.restapi.entites;

import java.util.List;

/**
 * Market catalogue data model.
 */
public class MarketCatalogue {

	private String marketId;
	private String marketName;
	private List<Runner> runners;

	public String getMarketId() {
		return marketId;
	}

	public void setMarketId(String marketId) {
		this.marketId = marketId;
	}

	public String getMarketName() {
		return marketName;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public List<Runner> getRunners() {
		return runners;
	}

	public void setRunners(List<Runner> runners) {
		this.runners = runners;
	}
}
