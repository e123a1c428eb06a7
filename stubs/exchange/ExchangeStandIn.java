/*
 * Stand-in for the exchange's REST API server: not the exchange, only what lets ApiRestOperations
 * run in tests and in the example. It serves on 127.0.0.1, answers each operation from the request
 * and an in-memory store loaded from stubs/exchange.json, and keeps nothing after it stops.
 * It leaves out matching, settlement, prices and limits: a placed order stays UNMATCHED until it is
 * updated or cancelled. Its exposure rule: BACK risks its size, LAY risks (price - 1) x size.
 * listCurrentOrders reads no orderBy or dateRange; its orderProjection PREPLAY_ACTIVE keeps the open
 * orders on markets not in play, INPLAY_ALL the orders on markets in play. The events calls read no sort.
 */
package exchange;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.landarel.restapi.entites.AccountStatementReport;
import com.landarel.restapi.entites.CancelExecutionReport;
import com.landarel.restapi.entites.CancelInstruction;
import com.landarel.restapi.entites.CurrentOrderSummaryReport;
import com.landarel.restapi.entites.Event;
import com.landarel.restapi.entites.EventResult;
import com.landarel.restapi.entites.EventTypeResult;
import com.landarel.restapi.entites.ExecutionReport;
import com.landarel.restapi.entites.ExposureOrder;
import com.landarel.restapi.entites.ExposureReport;
import com.landarel.restapi.entites.IndexReport;
import com.landarel.restapi.entites.LoginExecutionReport;
import com.landarel.restapi.entites.MarketBook;
import com.landarel.restapi.entites.MarketCatalogue;
import com.landarel.restapi.entites.MarketDetailsReport;
import com.landarel.restapi.entites.MarketFilter;
import com.landarel.restapi.entites.Order;
import com.landarel.restapi.entites.OrderDetails;
import com.landarel.restapi.entites.PlaceExecutionReport;
import com.landarel.restapi.entites.PlaceInstruction;
import com.landarel.restapi.entites.PlaceInstructionReport;
import com.landarel.restapi.entites.PriceSize;
import com.landarel.restapi.entites.Runner;
import com.landarel.restapi.entites.TimeRange;
import com.landarel.restapi.entites.TouchReport;
import com.landarel.restapi.entites.UpdateExecutionReport;
import com.landarel.restapi.entites.UpdateInstruction;
import com.landarel.restapi.entites.UserValidationReport;
import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.ExecutionReportErrorCode;
import com.landarel.restapi.enums.ExecutionReportStatus;
import com.landarel.restapi.enums.InstructionReportStatus;
import com.landarel.restapi.enums.MarketSort;
import com.landarel.restapi.enums.OrderProjection;
import com.landarel.restapi.enums.OrderStatus;
import com.landarel.restapi.enums.Side;
import com.landarel.restapi.enums.SortDir;
import com.landarel.restapi.util.HttpUtil;
import com.landarel.restapi.util.JsonConverter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the exchange's REST API server.
 */
public class ExchangeStandIn {

	/**
	 * A user of the exchange, as the data file holds it.
	 */
	static class User {
		String username;
		String password;
		String customerRef;
		BigDecimal accountBalance;
	}

	/**
	 * The store: the data file's content and the orders that requests add.
	 */
	static class Data {
		String appKey;
		List<User> users;
		List<EventTypeResult> eventTypes;
		List<Event> events;
		List<Order> orders;
	}

	/**
	 * Every key that ApiRestOperations puts in a request body.
	 */
	static class Request {
		String username;
		String password;
		String customerRef;
		String exposure;
		String eventId;
		String marketId;
		String runnerId;
		String maxResults;
		MarketFilter filter;
		MarketSort sort;
		Collection<String> eventIds;
		Collection<String> betIds;
		Collection<String> marketIds;
		OrderProjection orderProjection;
		ExchangeType exchangeType;
		TimeRange placedDateRange;
		TimeRange matchedDateRange;
		TimeRange dateRange;
		SortDir sortDir;
		int fromRecord;
		int recordCount;
		JsonArray instructions;
		ExposureOrder order;
		ExposureOrder oldOrder;
		ExposureOrder newOrder;
	}

	private final Data data;
	private final Map<String, User> sessions = new HashMap<String, User>();
	private long nextBetId = 1;

	private ExchangeStandIn(Data data) {
		this.data = data;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Exchange stand-in serving on http://127.0.0.1:"
				+ server.getAddress().getPort() + "/");
	}

	/**
	 * Loads stubs/exchange.json and serves it on 127.0.0.1 at port, a free one for 0.
	 */
	public static HttpServer start(int port) throws IOException {
		ExchangeStandIn standIn = new ExchangeStandIn(JsonConverter.convertFromJson(
				Files.readString(Path.of("stubs", "exchange.json")), Data.class));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", standIn::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String operation = exchange.getRequestURI().getPath().substring(1);
		Request request = JsonConverter.convertFromJson(
				new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Request.class);
		User user = sessions.get(exchange.getRequestHeaders().getFirst(HttpUtil.SESSION_TOKEN_HEADER));
		Object answer = null;
		int status = 200;
		if (!data.appKey.equals(exchange.getRequestHeaders().getFirst(HttpUtil.APP_KEY_HEADER))) {
			status = 403;
		} else if (user == null && !operation.equals("login") && !operation.equals("validateUserCredentials")) {
			status = 401;
		} else {
			answer = answer(operation, request, user);
			status = answer == null ? 404 : 200;
		}
		byte[] body = answer == null ? new byte[0] : (answer instanceof String ? (String) answer
				: JsonConverter.convertToJson(answer)).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private Object answer(String operation, Request r, User user) {
		switch (operation) {
		case "login":
		case "validateUserCredentials":
			return login(operation, r);
		case "touch":
			return report(new TouchReport(), null);
		case "listEventTypes":
			return eventTypes(r.filter);
		case "listEvents":
		case "testListEvents":
			return limit(events(r.filter).map(e -> result(e, c -> c.setMarketList(null))), r.maxResults);
		case "listEventsAndMarketsWithoutRunners":
			return limit(events(r.filter).filter(e -> in(r.eventIds, e.getId())).map(e -> result(e,
					c -> c.getMarketList().forEach(m -> m.setRunners(null)))), r.maxResults);
		case "getEventsInfo":
			return data.events.stream().filter(e -> in(r.eventIds, e.getId())).map(e -> result(e, c -> {
			})).collect(Collectors.toList());
		case "getEventById":
			return event(r.eventId) == null ? new EventResult() : result(event(r.eventId), c -> {
			});
		case "getCurrentScoreByEventId":
			return event(r.eventId).getShownScore();
		case "getCurrentScoresByEventIds":
			return data.events.stream().filter(e -> in(r.eventIds, e.getId()))
					.collect(Collectors.toMap(Event::getId, Event::getShownScore));
		case "getEventStartDate":
			return String.valueOf(event(r.eventId).getOpenDate().getTime());
		case "listMarketCatalogue":
			return limit(markets(r.filter).sorted(order(r.sort)).map(ExchangeStandIn::catalogue), r.maxResults);
		case "listMarketBook":
			return markets(r.filter).collect(Collectors.toList());
		case "getMarketDetails":
			return marketDetails(markets(null).filter(m -> m.getMarketId().equals(r.marketId)).findFirst().orElse(null));
		case "listIndexes":
			return index(r.runnerId != null ? runners(m -> true).filter(x -> x.getRunnerId().equals(r.runnerId))
					: runners(m -> m.getEventId().equals(r.eventId) || m.getMarketId().equals(r.marketId)));
		case "getRunnersByEventIdLastUpdated":
		case "getRunnersByMarketIdLastUpdated":
			return index(runners(m -> m.getEventId().equals(r.eventId) || m.getMarketId().equals(r.marketId))
					.filter(x -> within(r.dateRange, x.getLastUpdated())));
		case "listAllRunners":
			return runners(m -> true).collect(Collectors.toList());
		case "testSaveEventRunners":
			List<Runner> saved = runners(m -> in(r.eventIds, m.getEventId())).collect(Collectors.toList());
			saved.forEach(x -> x.setLastUpdated(new Date()));
			return String.valueOf(saved.size());
		case "testlistIndexes":
			return summary(orders(user.customerRef).filter(o -> o.getRunnerId().equals(r.runnerId)));
		case "placeOrders":
			return placeOrders(convert(r.instructions, new TypeToken<List<PlaceInstruction>>() {
			}.getType()), user);
		case "updateOrders":
			return updateOrders(convert(r.instructions, new TypeToken<List<UpdateInstruction>>() {
			}.getType()), user);
		case "cancelOrders":
			List<CancelInstruction> cancels = convert(r.instructions, new TypeToken<List<CancelInstruction>>() {
			}.getType());
			List<Order> found = openOrders(user, cancels.stream().map(CancelInstruction::getBetId));
			return found == null ? report(new CancelExecutionReport(), ExecutionReportErrorCode.INVALID_INPUT)
					: cancel(found.stream());
		case "cancelOrdersByUserId":
			return cancel(orders(r.customerRef));
		case "cancelOrdersByAccountEventId":
			return cancel(orders(user.customerRef).filter(o -> o.getEventId().equals(r.eventId)));
		case "listCurrentOrders":
			Comparator<Order> byPlacedDate = Comparator.comparing(Order::getPlacedDate);
			return summary(orders(user.customerRef).filter(o -> o.getStatus() != OrderStatus.RECONCILED
					&& in(r.betIds, o.getBetId()) && in(r.marketIds, o.getMarketId()) && projected(r.orderProjection, o)
					&& (r.exchangeType == null || r.exchangeType == o.getExchangeType())
					&& within(r.placedDateRange, o.getPlacedDate()))
					.sorted(r.sortDir == SortDir.LATEST_TO_EARLIEST ? byPlacedDate.reversed() : byPlacedDate)
					.skip(r.fromRecord).limit(r.recordCount == 0 ? Long.MAX_VALUE : r.recordCount));
		case "listCurrentSpiffIndexOrdersDetailsByRunnerId":
			return orders(user.customerRef).filter(o -> open(o) && o.getRunnerId().equals(r.runnerId))
					.map(ExchangeStandIn::details).collect(Collectors.toList());
		case "listReconciledOrders":
			return summary(orders(user.customerRef).filter(o -> o.getStatus() == OrderStatus.RECONCILED
					&& (r.exchangeType == null || r.exchangeType == o.getExchangeType())
					&& within(r.matchedDateRange, o.getMatchedDate())));
		case "listReconciledOrdersByEvent":
			return summary(orders(user.customerRef).filter(o -> o.getStatus() == OrderStatus.RECONCILED
					&& o.getEventId().equals(r.eventId)));
		case "getUserBalance":
			return user.accountBalance.toPlainString();
		case "getAccountStatement":
			AccountStatementReport statement = new AccountStatementReport();
			statement.setCustomerRef(user.customerRef);
			statement.setAccountBalance(user.accountBalance.toPlainString());
			statement.setCurrentExposure(user.accountBalance.subtract(available(user)).toPlainString());
			statement.setTotalAvailable(available(user).toPlainString());
			return statement;
		case "userAffordsBothOrders":
			User payer = data.users.stream().filter(u -> u.customerRef.equals(r.customerRef)).findFirst().get();
			return placeReport(available(payer).compareTo(new BigDecimal(r.exposure)) >= 0 ? null
					: ExecutionReportErrorCode.INSUFFICIENT_FUNDS);
		case "getPlaceExposureValueForOrder":
			return exposureReport(priced(r.order) ? exposure(r.order) : null);
		case "getUpdatedExposureValueForOrders":
			return exposureReport(priced(r.oldOrder) && priced(r.newOrder)
					? exposure(r.newOrder).subtract(exposure(r.oldOrder)) : null);
		default:
			return null;
		}
	}

	private Object login(String operation, Request r) {
		User user = data.users.stream().filter(u -> u.username.equals(r.username)
				&& u.password.equals(r.password)).findFirst().orElse(null);
		ExecutionReportErrorCode error = user == null ? ExecutionReportErrorCode.INVALID_CREDENTIALS : null;
		if (operation.equals("validateUserCredentials")) {
			return report(new UserValidationReport(), error);
		}
		LoginExecutionReport report = report(new LoginExecutionReport(), error);
		if (user != null) {
			report.setSessionToken(UUID.randomUUID().toString());
			sessions.put(report.getSessionToken(), user);
		}
		return report;
	}

	private List<EventTypeResult> eventTypes(MarketFilter filter) {
		return data.eventTypes.stream().map(type -> {
			List<Event> events = events(filter).filter(e -> e.getTypeId().equals(type.getId()))
					.collect(Collectors.toList());
			EventTypeResult result = copy(type, EventTypeResult.class);
			result.setMarketCount(String.valueOf(events.stream().mapToInt(e -> e.getMarketList().size()).sum()));
			return events.isEmpty() ? null : result;
		}).filter(t -> t != null).collect(Collectors.toList());
	}

	private Stream<Event> events(MarketFilter f) {
		return data.events.stream().filter(e -> f == null || in(f.getEventTypeIds(), e.getTypeId())
				&& in(f.getEventIds(), e.getId()) && (f.getMarketIds() == null
						|| e.getMarketList().stream().anyMatch(m -> f.getMarketIds().contains(m.getMarketId()))));
	}

	private Event event(String id) {
		return data.events.stream().filter(e -> e.getId().equals(id)).findFirst().orElse(null);
	}

	private Stream<MarketBook> markets(MarketFilter f) {
		return events(f).flatMap(e -> e.getMarketList().stream())
				.filter(m -> f == null || in(f.getMarketIds(), m.getMarketId()));
	}

	private Stream<Runner> runners(Predicate<MarketBook> which) {
		return markets(null).filter(which).flatMap(m -> m.getRunners().stream());
	}

	private boolean projected(OrderProjection projection, Order order) {
		boolean inplay = markets(null).anyMatch(m -> m.getMarketId().equals(order.getMarketId()) && m.getInplay());
		return projection == null || projection == OrderProjection.ALL
				|| (projection == OrderProjection.INPLAY_ALL ? inplay : !inplay && open(order));
	}

	private Stream<Order> orders(String customerRef) {
		return data.orders.stream().filter(o -> o.getUserId().equals(customerRef));
	}

	private static boolean in(Collection<String> ids, String id) {
		return ids == null || ids.contains(id);
	}

	private static boolean within(TimeRange range, Date date) {
		return range == null || (range.getFrom() == null || !date.before(range.getFrom()))
				&& (range.getTo() == null || !date.after(range.getTo()));
	}

	private static boolean open(Order order) {
		return order.getStatus() == OrderStatus.UNMATCHED || order.getStatus() == OrderStatus.MATCHED;
	}

	private static <T> T copy(Object object, Class<T> type) {
		return JsonConverter.convertFromJson(JsonConverter.convertToJson(object), type);
	}

	private static <T> List<T> convert(JsonArray array, Type type) {
		return JsonConverter.convertFromJson(array.toString(), type);
	}

	private static <T> List<T> limit(Stream<T> items, String maxResults) {
		return (maxResults == null ? items : items.limit(Integer.parseInt(maxResults))).collect(Collectors.toList());
	}

	/**
	 * The event as an EventResult, a copy of it trimmed by trim.
	 */
	private static EventResult result(Event event, Consumer<Event> trim) {
		EventResult result = new EventResult();
		result.setEvent(copy(event, Event.class));
		trim.accept(result.getEvent());
		result.setMarketCount(String.valueOf(event.getMarketList().size()));
		return result;
	}

	private Comparator<MarketBook> order(MarketSort sort) {
		if (sort == null) {
			return (a, b) -> 0;
		}
		Comparator<MarketBook> order;
		switch (sort) {
		case MINIMUM_TRADED:
		case MAXIMUM_TRADED:
			order = Comparator.comparing(m -> new BigDecimal(m.getTotalMatched()));
			break;
		case MINIMUM_AVAILABLE:
		case MAXIMUM_AVAILABLE:
			order = Comparator.comparing(m -> new BigDecimal(m.getTotalAvailable()));
			break;
		default:
			order = Comparator.comparing(m -> event(m.getEventId()).getOpenDate());
		}
		return sort.name().startsWith("MAXIMUM") || sort == MarketSort.LAST_TO_START ? order.reversed() : order;
	}

	private static MarketCatalogue catalogue(MarketBook market) {
		MarketCatalogue catalogue = new MarketCatalogue();
		catalogue.setMarketId(market.getMarketId());
		catalogue.setMarketName(market.getMarketName());
		catalogue.setRunners(market.getRunners());
		return catalogue;
	}

	private static MarketDetailsReport marketDetails(MarketBook market) {
		MarketDetailsReport report = report(new MarketDetailsReport(),
				market == null ? ExecutionReportErrorCode.INVALID_INPUT : null);
		if (market != null) {
			report.setMatchedAmount(market.getTotalMatched());
			report.setCurrency(market.getCurrency());
		}
		return report;
	}

	private static IndexReport index(Stream<Runner> runners) {
		IndexReport report = new IndexReport();
		report.setRunners(runners.collect(Collectors.toList()));
		return report;
	}

	private static CurrentOrderSummaryReport summary(Stream<Order> orders) {
		CurrentOrderSummaryReport report = new CurrentOrderSummaryReport();
		report.setCurrentOrders(orders.collect(Collectors.toList()));
		return report;
	}

	private static OrderDetails details(Order order) {
		OrderDetails details = report(new OrderDetails(), null);
		details.setSide(order.getSide());
		details.setOrderType(order.getOrderType());
		details.setPriceSize(order.getPriceSize());
		details.setRunnerId(Long.parseLong(order.getRunnerId()));
		return details;
	}

	private static <T extends ExecutionReport> T report(T report, ExecutionReportErrorCode error) {
		report.setExecutionReportStatus(error == null ? ExecutionReportStatus.SUCCESS : ExecutionReportStatus.FAILURE);
		report.setExecutionReportErrorCode(error);
		return report;
	}

	private static PlaceExecutionReport placeReport(ExecutionReportErrorCode error) {
		PlaceExecutionReport report = new PlaceExecutionReport();
		report.setStatus(error == null ? ExecutionReportStatus.SUCCESS : ExecutionReportStatus.FAILURE);
		report.setErrorCode(error);
		return report;
	}

	private static ExposureReport exposureReport(BigDecimal exposure) {
		ExposureReport report = report(new ExposureReport(),
				exposure == null ? ExecutionReportErrorCode.INVALID_INPUT : null);
		report.setExposure(exposure == null ? null : exposure.toPlainString());
		return report;
	}

	private static boolean priced(Order order) {
		return order != null && priced(order.getPriceSize());
	}

	private static boolean priced(PriceSize priceSize) {
		return priceSize != null && priceSize.getPrice() > 0 && priceSize.getSize() > 0;
	}

	/**
	 * BACK risks its size, LAY risks (price - 1) x size.
	 */
	private static BigDecimal exposure(Order order) {
		BigDecimal size = BigDecimal.valueOf(order.getPriceSize().getSize());
		return (order.getSide() == Side.BACK ? size
				: BigDecimal.valueOf(order.getPriceSize().getPrice()).subtract(BigDecimal.ONE).multiply(size))
				.setScale(2, RoundingMode.HALF_UP);
	}

	private BigDecimal available(User user) {
		return orders(user.customerRef).filter(ExchangeStandIn::open).map(Order::getExposure)
				.reduce(user.accountBalance, BigDecimal::subtract);
	}

	private static long id(String id) {
		return id == null ? -1 : Long.parseLong(id);
	}

	private PlaceExecutionReport placeOrders(List<PlaceInstruction> instructions, User user) {
		for (PlaceInstruction i : instructions) {
			PriceSize priceSize = i.getPriceSize() == null ? new PriceSize() : i.getPriceSize();
			if (new PlaceExecutionReport().isMissingInput(priceSize.getPrice(), priceSize.getSize(),
					id(i.getEventId()), id(i.getMarketId()), id(i.getRunnerId()),
					i.getExchangeType() == null ? -1 : i.getExchangeType().getValue(),
					i.getIntSelectionIdByOrderType(), i.getIntTypeBySide()) != null
					|| runners(m -> m.getEventId().equals(i.getEventId()) && m.getMarketId().equals(i.getMarketId()))
							.noneMatch(x -> x.getRunnerId().equals(i.getRunnerId()))) {
				return placeReport(ExecutionReportErrorCode.INVALID_INPUT);
			}
		}
		List<Order> placed = instructions.stream().map(i -> {
			Order order = new Order();
			order.setBetId(String.valueOf(nextBetId++));
			order.setUserId(user.customerRef);
			order.setStatus(OrderStatus.UNMATCHED);
			order.setPlacedDate(new Date());
			order.setSideByIntType(i.getIntTypeBySide());
			order.setOrderType(i.getOrderType());
			order.setExchangeType(i.getExchangeType());
			order.setEventId(i.getEventId());
			order.setMarketId(i.getMarketId());
			order.setRunnerId(i.getRunnerId());
			price(order, i.getPriceSize());
			return order;
		}).collect(Collectors.toList());
		if (placed.stream().map(Order::getExposure).reduce(BigDecimal.ZERO, BigDecimal::add)
				.compareTo(available(user)) > 0) {
			return placeReport(ExecutionReportErrorCode.INSUFFICIENT_FUNDS);
		}
		data.orders.addAll(placed);
		PlaceExecutionReport report = placeReport(null);
		report.setInstructionReports(placed.stream().map(o -> {
			PlaceInstructionReport instructionReport = new PlaceInstructionReport();
			instructionReport.setStatus(InstructionReportStatus.SUCCESS);
			instructionReport.setBetId(o.getBetId());
			return instructionReport;
		}).collect(Collectors.toList()));
		return report;
	}

	private static void price(Order order, PriceSize priceSize) {
		order.setPriceSize(priceSize);
		order.setSizeRemaining(String.valueOf(priceSize.getSize()));
		order.setExposure(exposure(order));
	}

	private UpdateExecutionReport updateOrders(List<UpdateInstruction> instructions, User user) {
		List<Order> found = openOrders(user, instructions.stream().map(UpdateInstruction::getBetId));
		if (found == null || !instructions.stream().allMatch(i -> priced(i.getPriceSize()))) {
			return report(new UpdateExecutionReport(), ExecutionReportErrorCode.INVALID_INPUT);
		}
		for (int k = 0; k < found.size(); k++) {
			price(found.get(k), instructions.get(k).getPriceSize());
		}
		return report(new UpdateExecutionReport(), null);
	}

	/**
	 * The user's open orders with these bet ids, in their order, or null when one is not found.
	 */
	private List<Order> openOrders(User user, Stream<String> betIds) {
		List<Order> found = betIds.map(id -> orders(user.customerRef).filter(o -> open(o) && o.getBetId().equals(id))
				.findFirst().orElse(null)).collect(Collectors.toList());
		return found.contains(null) ? null : found;
	}

	private static CancelExecutionReport cancel(Stream<Order> orders) {
		orders.filter(ExchangeStandIn::open).forEach(o -> {
			o.setStatus(OrderStatus.CANCELLED);
			o.setSizeCancelled(o.getSizeRemaining());
			o.setSizeRemaining("0");
		});
		return report(new CancelExecutionReport(), null);
	}
}
