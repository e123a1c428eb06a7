/*
 * Models an exchange event with its identity, open date, status, type, score, league and list of
 * MarketBook markets. Beyond plain accessors, getStartTime formats the open date as a clock time
 * and getMobileStatusStr turns type and status into a display label. Both read fields that must be
 * set first.
 */
package com.landarel.restapi.entites;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Model class for exchange events
 * 
 */
public class Event {

	private String id;
	private String name;
	private String timezone;
	private Date openDate;
	private String status;
	private String typeId;
	private String shownScore;
	/**
	 * The list reference given to the setter is stored and returned as is, so changes made through
	 * either side are shared.
	 */
	private List<MarketBook> marketList;
	private String leagueId;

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

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public Date getOpenDate() {
		return openDate;
	}

	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}

	/**
	 * Prints only id, name, timezone and openDate; status, type, score, league and markets are
	 * left out.
	 */
	@Override
	public String toString() {
		return new StringBuilder("{").append("id=").append(getId()).append(",")
				.append("name=").append(getName()).append(",")
				.append("timezone=").append(getTimezone()).append(",")
				.append("openDate=").append(getOpenDate()).append(",")
				.append("}").toString();
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getShownScore() {
		return shownScore;
	}

	public void setShownScore(String shownScore) {
		this.shownScore = shownScore;
	}

	public List<MarketBook> getMarketList() {
		return marketList;
	}

	public void setMarketList(List<MarketBook> marketList) {
		this.marketList = marketList;
	}

	public String getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	/**
	 * Reads the hour and minute of openDate in the JVM default time zone and zero-pads each to two
	 * digits, so 9:05 gives "09:05" and 14:30 gives "14:30". openDate must not be null.
	 */
	public String getStartTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(openDate);
		String hours = calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
				+ calendar.get(Calendar.HOUR_OF_DAY) : ""
				+ calendar.get(Calendar.HOUR_OF_DAY);
		String minutes = calendar.get(Calendar.MINUTE) < 10 ? "0"
				+ calendar.get(Calendar.MINUTE) : ""
				+ calendar.get(Calendar.MINUTE);

		return hours + ":" + minutes;
	}

	/**
	 * Only typeId "2" can yield a label other than PRE, and statuses match case-insensitively.
	 * LIVE also needs the open date to be in the past, so an "inplay" event whose openDate is
	 * still ahead falls through every branch to PRE. typeId must be non-null.
	 */
	public String getMobileStatusStr() {
		if (typeId.equals("2")
				&& System.currentTimeMillis() > openDate.getTime()
				&& (status.equalsIgnoreCase("inplay") || status
						.equalsIgnoreCase("suspended"))) {
			return "LIVE";
		} else if (typeId.equals("2")
				&& status.equalsIgnoreCase("reconciled")) {
			return "RECONCILED";
		} else if (typeId.equals("2")
				&& status.equalsIgnoreCase("voided")) {
			return "VOIDED";
		} else if (typeId.equals("2")
				&& status.equalsIgnoreCase("new")) {
			return "UPCOMING";
		} else {
			return "PRE";
		}
	}

}
