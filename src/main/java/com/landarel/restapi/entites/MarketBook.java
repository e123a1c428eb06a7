/*
 * Describes one market: its ids, name, type, status, bet delay, in-play flag, runner count, last
 * match time, matched and available totals, currency, runners and owning event id. Counts and
 * amounts are kept as strings, so callers parse them when they need numbers. Event holds a list of
 * these as its markets.
 */
package com.landarel.restapi.entites;

import java.util.Date;
import java.util.List;

/**
 * Market book data model
 * 
 */
public class MarketBook {

	private String marketId;
	private String marketName;
	private String marketTypeId;
	private String status;
	private String betDelay;
	/**
	 * A Boolean wrapper, so it may be null when never set, and unboxing it to boolean in that
	 * state throws NullPointerException.
	 */
	private Boolean inplay;
	/**
	 * Set independently of runners; nothing here keeps it equal to the size of that list.
	 */
	private String numberOfRunners;
	private Date lastMatchTime;
	private String totalMatched;
	private String totalAvailable;
	private String currency;

	/**
	 * The list passed to setRunners is stored and returned as the same reference, with no copy.
	 */
	private List<Runner> runners;
	private String eventId;

	public List<Runner> getRunners() {
		return runners;
	}

	public void setRunners(List<Runner> runners) {
		this.runners = runners;
	}

	public String getMarketId() {
		return marketId;
	}

	public void setMarketId(String marketId) {
		this.marketId = marketId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Boolean getInplay() {
		return inplay;
	}

	public void setInplay(Boolean inplay) {
		this.inplay = inplay;
	}

	public Date getLastMatchTime() {
		return lastMatchTime;
	}

	public void setLastMatchTime(Date lastMatchTime) {
		this.lastMatchTime = lastMatchTime;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getMarketName() {
		return marketName;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public String getMarketTypeId() {
		return marketTypeId;
	}

	public void setMarketTypeId(String marketTypeId) {
		this.marketTypeId = marketTypeId;
	}

	public String getBetDelay() {
		return betDelay;
	}

	public void setBetDelay(String betDelay) {
		this.betDelay = betDelay;
	}

	public String getNumberOfRunners() {
		return numberOfRunners;
	}

	public void setNumberOfRunners(String numberOfRunners) {
		this.numberOfRunners = numberOfRunners;
	}

	public String getTotalMatched() {
		return totalMatched;
	}

	public void setTotalMatched(String totalMatched) {
		this.totalMatched = totalMatched;
	}

	public String getTotalAvailable() {
		return totalAvailable;
	}

	public void setTotalAvailable(String totalAvailable) {
		this.totalAvailable = totalAvailable;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	/**
	 * Prints the runners through the list's own toString, which renders each Runner with its
	 * toString. marketName, marketTypeId, currency and eventId are not printed.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("{").append("marketId=")
				.append(getMarketId()).append(",").append("status=")
				.append(getStatus()).append(",").append("betDelay=")
				.append(getBetDelay()).append(",").append("inplay=")
				.append(getInplay()).append(",").append("numberOfRunners=")
				.append(getNumberOfRunners()).append(",")
				.append("lastMatchTime=").append(getLastMatchTime())
				.append(",").append("totalMatched=").append(getTotalMatched())
				.append(",").append("totalAvailable=")
				.append(getTotalAvailable()).append(",").append("runners=")
				.append(getRunners()).append(",").append("}").toString();
	}
}
