/*
 * Pins two derived views of an Event. The first is the start time as zero-padded hours and
 * minutes. The second is the status string for type 2 events, which depends on both the stored
 * status text and whether the open date has passed.
 */
package com.landarel.restapi.entites;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;
import java.util.Date;
import org.junit.jupiter.api.Test;

/**
 * How an event shows its start time and status.
 */
class EventTest {

	private static Event event(String typeId, String status, Date openDate) {
		Event event = new Event();
		event.setTypeId(typeId);
		event.setStatus(status);
		event.setOpenDate(openDate);
		return event;
	}

	@Test
	void startTimeIsZeroPaddedInTheDefaultTimeZone() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.set keeps the current seconds and milliseconds, which the HH:mm result ignores.
		calendar.set(2027, Calendar.JANUARY, 10, 9, 5);
		assertEquals("09:05", event("1", "new", calendar.getTime()).getStartTime());
	}

	@Test
	void mobileStatusOfIndexEventsOnly() {
		// Open dates a minute either side of now keep past and future clearly apart for the whole
		// test.
		Date past = new Date(System.currentTimeMillis() - 60_000);
		Date future = new Date(System.currentTimeMillis() + 60_000);
		assertEquals("LIVE", event("2", "Suspended", past).getMobileStatusStr());
		assertEquals("PRE", event("2", "inplay", future).getMobileStatusStr());
		assertEquals("RECONCILED", event("2", "reconciled", past).getMobileStatusStr());
		assertEquals("VOIDED", event("2", "voided", past).getMobileStatusStr());
		assertEquals("UPCOMING", event("2", "new", future).getMobileStatusStr());
		// A type 1 event gives PRE even when in play with a past open date, so the type 2 rules do
		// not apply to it.
		assertEquals("PRE", event("1", "inplay", past).getMobileStatusStr());
	}
}
