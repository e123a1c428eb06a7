/*
 * Runs every ApiRestOperations call over real HTTP against a local exchange server. The server is
 * started and logged in to before each test and stopped after it. Small helpers build price and
 * size pairs, place one darkpool order, read current orders and turn runners or orders into id
 * lists, so each test reads as a call plus the values it expects. Failures show up in two ways:
 * most calls return a report whose status and error code assertReport checks, while touch throws
 * APIException.
 */
package com.landarel.restapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.landarel.restapi.entites.CancelInstruction;
import com.landarel.restapi.entites.EventResult;
import com.landarel.restapi.entites.ExecutionReport;
import com.landarel.restapi.entites.ExposureOrder;
import com.landarel.restapi.entites.IndexReport;
import com.landarel.restapi.entites.MarketFilter;
import com.landarel.restapi.entites.Order;
import com.landarel.restapi.entites.PlaceExecutionReport;
import com.landarel.restapi.entites.PlaceExposureRequest;
import com.landarel.restapi.entites.PlaceInstruction;
import com.landarel.restapi.entites.PriceSize;
import com.landarel.restapi.entites.Runner;
import com.landarel.restapi.entites.TimeRange;
import com.landarel.restapi.entites.UpdateExposureRequest;
import com.landarel.restapi.entites.UpdateInstruction;
import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.ExecutionReportErrorCode;
import com.landarel.restapi.enums.ExecutionReportStatus;
import com.landarel.restapi.enums.MarketSort;
import com.landarel.restapi.enums.OrderProjection;
import com.landarel.restapi.enums.OrderStatus;
import com.landarel.restapi.enums.Side;
import com.landarel.restapi.enums.SortDir;
import com.landarel.restapi.exceptions.APIException;
import com.sun.net.httpserver.HttpServer;
import exchange.ExchangeStandIn;

import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job of ApiRestOperations against the stand-in for the exchange's server and its data.
 */
class ApiRestOperationsTest {

	/**
	 * Application key sent with every call; touch rejects any other key with APIException.
	 */
	private static final String KEY = "stand-in-app-key";
	private HttpServer server;
	private ApiRestOperations api;
	/**
	 * Session token from the login in start, reused by every call in a test.
	 */
	private String session;

	@BeforeEach
	void start() throws Exception {
		server = ExchangeStandIn.start(0);
		// The base URL uses whatever port the server reports once it has started.
		api = new ApiRestOperations("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		session = api.login(KEY, "alice", "alice-pass").getSessionToken();
	}

	@AfterEach
	void stop() {
		// stop(0) closes the server without waiting for exchanges still in progress, so the next
		// test can start its own server.
		server.stop(0);
	}

	/**
	 * A null error means the call must succeed with no error code. Any other code means FAILURE
	 * with exactly that code, so both fields are checked together.
	 */
	private static void assertReport(ExecutionReportErrorCode error, ExecutionReport report) {
		assertEquals(error == null ? ExecutionReportStatus.SUCCESS : ExecutionReportStatus.FAILURE,
				report.getExecutionReportStatus());
		assertEquals(error, report.getExecutionReportErrorCode());
	}

	private static PriceSize priceSize(double price, double size) {
		PriceSize priceSize = new PriceSize();
		priceSize.setPrice(price);
		priceSize.setSize(size);
		return priceSize;
	}

	/**
	 * Always places a single DARKPOOL instruction with no order type. It returns the whole report
	 * so tests can read either the status or the error code.
	 */
	private PlaceExecutionReport place(String eventId, String marketId, String runnerId, Side side, double price,
			double size) throws APIException {
		PlaceInstruction instruction = new PlaceInstruction();
		instruction.setEventId(eventId);
		instruction.setMarketId(marketId);
		instruction.setRunnerId(runnerId);
		instruction.setExchangeType(ExchangeType.DARKPOOL);
		instruction.setSide(side);
		instruction.setPriceSize(priceSize(price, size));
		return api.placeOrders(List.of(instruction), KEY, session);
	}

	/**
	 * Backs the runner at 2.0 for 10 and returns the bet id of the first and only instruction
	 * report.
	 */
	private String placeBet(String eventId, String marketId, String runnerId) throws APIException {
		return place(eventId, marketId, runnerId, Side.BACK, 2.0, 10).getInstructionReports().get(0).getBetId();
	}

	/**
	 * Only bet ids, sort direction and paging vary; every other filter is null. In these tests,
	 * fromRecord 0 with recordCount 0 returns all orders.
	 */
	private List<Order> currentOrders(Set<String> betIds, SortDir sortDir, int fromRecord, int recordCount)
			throws APIException {
		return api.listCurrentOrders(betIds, null, null, null, null, null, null, sortDir, fromRecord, recordCount,
				KEY, session).getCurrentOrders();
	}

	/**
	 * Runners map to their runnerId. Anything else is cast to Order for its betId, so a stream of
	 * any other type throws ClassCastException.
	 */
	private static List<String> ids(Stream<?> items) {
		return items.map(item -> item instanceof Runner ? ((Runner) item).getRunnerId() : ((Order) item).getBetId())
				.collect(Collectors.toList());
	}

	/**
	 * Either bound may be null to leave that side open. The text goes through Instant.parse, so it
	 * must be an ISO-8601 instant.
	 */
	private static TimeRange range(String from, String to) {
		TimeRange range = new TimeRange();
		range.setFrom(from == null ? null : Date.from(Instant.parse(from)));
		range.setTo(to == null ? null : Date.from(Instant.parse(to)));
		return range;
	}

	@Test
	void loginHandsOutASessionAndRefusesAWrongPassword() throws Exception {
		assertNotNull(session);
		// A wrong password comes back as a FAILURE report with INVALID_CREDENTIALS, not as an
		// exception.
		assertReport(ExecutionReportErrorCode.INVALID_CREDENTIALS, api.login(KEY, "alice", "bob-pass"));
	}

	@Test
	void validateUserChecksCredentials() throws Exception {
		// validateUser takes the user and the password before the application key, which is the
		// reverse of login's argument order.
		assertReport(null, api.validateUser("bob", "bob-pass", KEY));
		assertReport(ExecutionReportErrorCode.INVALID_CREDENTIALS, api.validateUser("bob", "alice-pass", KEY));
	}

	@Test
	void touchKeepsOnlyAKnownSessionWithTheRightAppKey() throws Exception {
		assertReport(null, api.touch(KEY, session));
		// Unlike login and validateUser, touch throws APIException on a bad token or key instead
		// of returning a failure report.
		assertThrows(APIException.class, () -> api.touch(KEY, "unknown-token"));
		assertThrows(APIException.class, () -> api.touch("wrong-key", session));
	}

	@Test
	void listEventTypesCountsTheMarketsOfMatchingEvents() throws Exception {
		// With no filter, the two event types report market counts 3 and 1, in that order, as
		// strings.
		assertEquals(List.of("3", "1"), api.listEventTypes(null, KEY, session).stream()
				.map(t -> t.getMarketCount()).collect(Collectors.toList()));
		MarketFilter filter = new MarketFilter();
		filter.setMarketIds(Set.of("1003"));
		assertEquals("1", api.listEventTypes(filter, KEY, session).get(0).getMarketCount());
	}

	@Test
	void listEventsKeepsTheFilterAndMaxResults() throws Exception {
		MarketFilter filter = new MarketFilter();
		filter.setEventTypeIds(Set.of("1"));
		// maxResults is passed as text, and 1 cuts the list to a single event.
		List<EventResult> events = api.listEvents(filter, null, "1", KEY, session);
		assertEquals(1, events.size());
		assertEquals("101", events.get(0).getEvent().getId());
		assertEquals("2", events.get(0).getMarketCount());
		// listEvents leaves each event's market list null, while getEventById fills it in.
		assertNull(events.get(0).getEvent().getMarketList());
		// Only checks that testListEvents does not throw on the same arguments.
		api.testListEvents(filter, null, "1", KEY, session);
	}

	@Test
	void eventLookUps() throws Exception {
		EventResult event = api.getEventById("201", KEY, session);
		assertEquals("Index Over", event.getEvent().getMarketList().get(0).getRunners().get(0).getName());
		// An unknown event id gives a result whose event is null, not an exception.
		assertNull(api.getEventById("999", KEY, session).getEvent());
		assertEquals(2, api.getEventsInfo(new String[] { "101", "102" }, KEY, session).size());
		// Keeps both markets of event 101 but leaves their runners null.
		EventResult trimmed = api.listEventsAndMarketsWithoutRunners(new String[] { "101" }, null, null, null, KEY,
				session).get(0);
		assertEquals(2, trimmed.getEvent().getMarketList().size());
		assertNull(trimmed.getEvent().getMarketList().get(0).getRunners());
	}

	@Test
	void scoresAndStartDate() throws Exception {
		assertEquals("1-2", api.getCurrentScoreByEventId("201", KEY, session));
		// Scores by event come back keyed by Long, so the lookup uses 101L. An int key would box
		// to Integer and find nothing.
		assertEquals("0-0", api.getCurrentScoresByEventIds(Set.of("101", "201"), KEY, session).get(101L));
		// Compared as an Instant, so the default time zone cannot change the result.
		assertEquals(Instant.parse("2026-12-01T09:00:00Z"), api.getEventStartDate("201", KEY, session).toInstant());
	}

	@Test
	void marketsAreSortedFilteredAndDetailed() throws Exception {
		// MAXIMUM_TRADED with maxResults 2 yields exactly markets 2001 and then 1003.
		// FIRST_TO_START with no limit puts 2001 first.
		assertEquals(List.of("2001", "1003"), api.listMarketCatalogue(null, MarketSort.MAXIMUM_TRADED, "2", KEY,
				session).stream().map(m -> m.getMarketId()).collect(Collectors.toList()));
		assertEquals("2001", api.listMarketCatalogue(null, MarketSort.FIRST_TO_START, null, KEY, session).get(0)
				.getMarketId());
		MarketFilter filter = new MarketFilter();
		filter.setMarketIds(Set.of("1002"));
		assertEquals(List.of("5004", "5005"), ids(api.listMarketBook(filter, KEY, session).get(0).getRunners().stream()));
		assertEquals("4000.00", api.getMarketDetails("1003", KEY, session).getMatchedAmount());
		// An unknown market id yields an INVALID_INPUT report rather than an exception or null.
		assertReport(ExecutionReportErrorCode.INVALID_INPUT, api.getMarketDetails("9999", KEY, session));
	}

	@Test
	void indexesAndRunners() throws Exception {
		assertEquals(List.of("5003"), ids(api.getIndexByRunnerId("5003", KEY, session).getRunners().stream()));
		assertEquals(5, api.getIndexByEventId("101", KEY, session).getRunners().size());
		assertEquals(List.of("5004", "5005"), ids(api.getIndexByMarketId("1002", KEY, session).getRunners().stream()));
		assertEquals(9, api.listAllRunners(KEY, session).size());
		// Both bounds are set. By event 101, the range matches runners 5002 and 5005; by market
		// 1001, it matches only 5002.
		TimeRange range = range("2026-12-04T00:00:00Z", "2026-12-08T00:00:00Z");
		assertEquals(List.of("5002", "5005"), ids(api.getRunnersByEventIdLastUpdated("101", range, KEY, session)
				.getRunners().stream()));
		assertEquals(List.of("5002"), ids(api.getRunnersByMarketIdLastUpdated("1001", range, KEY, session)
				.getRunners().stream()));
		// Starts a minute ago with no end, so only runners updated during this test can match.
		// None do until testSaveEventRunners runs; after that, both runners of event 201 fall
		// inside the range.
		TimeRange sinceNow = range(Instant.now().minusSeconds(60).toString(), null);
		assertEquals(0, api.getRunnersByEventIdLastUpdated("201", sinceNow, KEY, session).getRunners().size());
		api.testSaveEventRunners(Set.of("201"), KEY, session);
		IndexReport saved = api.getRunnersByEventIdLastUpdated("201", sinceNow, KEY, session);
		assertEquals(List.of("6001", "6002"), ids(saved.getRunners().stream()));
		// testlistIndexes returns an order summary, so ids reads bet ids here.
		assertEquals(List.of("9002"), ids(api.testlistIndexes("6001", KEY, session).getCurrentOrders().stream()));
	}

	@Test
	void placeOrdersChecksInputAndFunds() throws Exception {
		PlaceExecutionReport placed = place("101", "1001", "5002", Side.LAY, 3.0, 10);
		assertEquals(ExecutionReportStatus.SUCCESS, placed.getStatus());
		// A lay of 10 at 3.0 shows exposure 20.00, which fits (3.0 - 1) × 10. The 1000.00 balance
		// then leaves 980.00 available.
		assertEquals("20.00", api.getAccountStatement(KEY, session).getCurrentExposure());
		assertEquals("980.00", api.getAccountStatement(KEY, session).getTotalAvailable());
		// Price 0 fails as INVALID_INPUT, and so does market 1001 placed under event 102.
		assertEquals(ExecutionReportErrorCode.INVALID_INPUT, place("101", "1001", "5002", Side.LAY, 0, 10).getErrorCode());
		assertEquals(ExecutionReportErrorCode.INVALID_INPUT, place("102", "1001", "5002", Side.LAY, 3, 10).getErrorCode());
		// A back of 981 is more than the 980.00 still available, so it fails with
		// INSUFFICIENT_FUNDS.
		assertEquals(ExecutionReportErrorCode.INSUFFICIENT_FUNDS,
				place("101", "1001", "5002", Side.BACK, 2.0, 981).getErrorCode());
		// Only the first, successful order is listed; the three rejected ones left no order
		// behind.
		assertEquals(1, currentOrders(null, null, 0, 0).size());
	}

	@Test
	void updateOrdersChangesOnlyOpenOrdersOfTheUser() throws Exception {
		String betId = placeBet("101", "1001", "5001");
		UpdateInstruction update = new UpdateInstruction();
		update.setBetId(betId);
		update.setPriceSize(priceSize(4.0, 30));
		assertReport(null, api.updateOrders(List.of(update), KEY, session));
		// The new size shows as sizeRemaining with one decimal, unlike the two-decimal account
		// figures.
		assertEquals("30.0", currentOrders(null, null, 0, 0).get(0).getSizeRemaining());
		// Bet 9001 is among the reconciled orders listed by event 101, so updating it is refused
		// with INVALID_INPUT.
		update.setBetId("9001");
		assertReport(ExecutionReportErrorCode.INVALID_INPUT, api.updateOrders(List.of(update), KEY, session));
	}

	@Test
	void cancelOrdersByBetUserAndEvent() throws Exception {
		String first = placeBet("101", "1001", "5001");
		String second = placeBet("102", "1003", "5006");
		CancelInstruction cancel = new CancelInstruction();
		cancel.setBetId(first);
		assertReport(null, api.cancelOrders(List.of(cancel), KEY, session));
		Order cancelled = currentOrders(Set.of(first), null, 0, 0).get(0);
		// A cancelled bet stays listed, with status CANCELLED and its whole size of 10 moved to
		// sizeCancelled.
		assertEquals(OrderStatus.CANCELLED, cancelled.getStatus());
		assertEquals("10.0", cancelled.getSizeCancelled());
		// Cancelling the same bet a second time fails with INVALID_INPUT.
		assertReport(ExecutionReportErrorCode.INVALID_INPUT, api.cancelOrders(List.of(cancel), KEY, session));
		api.cancelOrdersByAccountEventId("101", KEY, session);
		// Cancelling by event 101 left the bet on event 102 unmatched, so only the named event is
		// touched.
		assertEquals(OrderStatus.UNMATCHED, currentOrders(Set.of(second), null, 0, 0).get(0).getStatus());
		api.cancelOrdersByAccountEventId("102", KEY, session);
		assertEquals(OrderStatus.CANCELLED, currentOrders(Set.of(second), null, 0, 0).get(0).getStatus());
		String third = placeBet("101", "1002", "5004");
		// C1001 is the logged-in account's customer ref, so its remaining open bet gets cancelled.
		api.cancelOrdersByUserId("C1001", KEY, session);
		assertEquals(OrderStatus.CANCELLED, currentOrders(Set.of(third), null, 0, 0).get(0).getStatus());
	}

	@Test
	void currentOrdersAreSortedPagedAndDetailed() throws Exception {
		String first = placeBet("101", "1001", "5001");
		// The pause keeps the two placement times apart, so ordering by time has no tie to break.
		Thread.sleep(5);
		String second = placeBet("101", "1001", "5001");
		assertEquals(List.of(first, second), ids(currentOrders(null, SortDir.EARLIEST_TO_LATEST, 0, 0).stream()));
		// Latest first gives second, then first; skipping one record and taking one leaves only
		// first.
		assertEquals(List.of(first), ids(currentOrders(null, SortDir.LATEST_TO_EARLIEST, 1, 1).stream()));
		assertEquals(List.of(second), ids(currentOrders(Set.of(second), null, 0, 0).stream()));
		String inplay = placeBet("201", "2001", "6001");
		// INPLAY_ALL returns only the bet on event 201, not the two bets on event 101.
		assertEquals(List.of(inplay), ids(api.listCurrentOrders(null, null, OrderProjection.INPLAY_ALL, null, null,
				null, null, null, 0, 0, KEY, session).getCurrentOrders().stream()));
		// Runner ids come back as numbers here, and index 1 needs at least two entries for runner
		// 5001.
		assertEquals(5001, api.listCurrentSpiffIndexOrdersDetailsByRunnerId("5001", KEY, session).get(1).getRunnerId());
	}

	@Test
	void reconciledOrdersByTypeDateAndEvent() throws Exception {
		// Darkpool orders from the start bound onward, with no end bound, give only bet 9002.
		assertEquals(List.of("9002"), ids(api.listReconciledOrders(ExchangeType.DARKPOOL,
				range("2026-11-20T00:00:00Z", null), KEY, session).getCurrentOrders().stream()));
		// Futures up to the end bound, with no start bound, give none.
		assertEquals(0, api.listReconciledOrders(ExchangeType.FUTURE, range(null, "2026-10-31T00:00:00Z"), KEY,
				session).getCurrentOrders().size());
		assertEquals(List.of("9001"), ids(api.listReconciledOrdersByEvent("101", KEY, session).getCurrentOrders()
				.stream()));
	}

	@Test
	void accountBalanceAndAffordability() throws Exception {
		assertEquals("1000.00", api.getUserBalance(KEY, session));
		assertEquals("C1001", api.getAccountStatement(KEY, session).getCustomerRef());
		// Customer C1002 can afford exactly 250, and one cent more fails with INSUFFICIENT_FUNDS,
		// so the limit is inclusive.
		assertEquals(ExecutionReportStatus.SUCCESS, api.userAffordsOrders("C1002", "250", KEY, session).getStatus());
		assertEquals(ExecutionReportErrorCode.INSUFFICIENT_FUNDS,
				api.userAffordsOrders("C1002", "250.01", KEY, session).getErrorCode());
	}

	@Test
	void exposureOfPlacedAndUpdatedOrders() throws Exception {
		ExposureOrder lay = new ExposureOrder();
		lay.setSide(Side.LAY);
		lay.setPriceSize(priceSize(3.5, 10));
		PlaceExposureRequest request = new PlaceExposureRequest();
		request.setOrder(lay);
		// A lay of 10 at 3.5 gives exposure 25.00, which fits (3.5 - 1) × 10.
		assertEquals("25.00", api.getPlaceExposureValueForOrder(request, KEY, session).getExposure());
		ExposureOrder back = new ExposureOrder();
		back.setSide(Side.BACK);
		back.setPriceSize(priceSize(3.5, 10));
		UpdateExposureRequest update = new UpdateExposureRequest();
		update.setOldOrder(lay);
		update.setNewOrder(back);
		// Going from that lay to a back of 10 at the same price gives -15.00, which is 10 minus
		// the old 25.
		assertEquals("-15.00", api.getUpdatedExposureValueForOrders(update, KEY, session).getExposure());
		request.setOrder(new ExposureOrder());
		// An order with no side and no price and size fails as INVALID_INPUT.
		assertReport(ExecutionReportErrorCode.INVALID_INPUT, api.getPlaceExposureValueForOrder(request, KEY, session));
	}
}
