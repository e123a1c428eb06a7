/*
 * Adds a matched amount and its currency, both kept as unparsed strings, to the status and error
 * code inherited from ExecutionReport.
 */
package com.landarel.restapi.entites;

/**
 * Reports details on a market.
 * 
 */
public class MarketDetailsReport extends ExecutionReport {

	private String matchedAmount;

	private String currency;

	public String getMatchedAmount() {
		return matchedAmount;
	}

	public void setMatchedAmount(String matchedAmount) {
		this.matchedAmount = matchedAmount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
