/*
 * Walks one session through the API from the command line. It logs in, lists events, reads the
 * first event's market book, backs that market's first runner on the futures exchange, lists
 * current orders, cancels the new bet and prints the account statement. Every call reuses the
 * application key and the session token from login, so login must succeed before anything else
 * runs.
 */
import com.landarel.restapi.ApiRestOperations;
import com.landarel.restapi.entites.AccountStatementReport;
import com.landarel.restapi.entites.CancelInstruction;
import com.landarel.restapi.entites.EventResult;
import com.landarel.restapi.entites.LoginExecutionReport;
import com.landarel.restapi.entites.MarketBook;
import com.landarel.restapi.entites.MarketFilter;
import com.landarel.restapi.entites.PlaceExecutionReport;
import com.landarel.restapi.entites.PlaceInstruction;
import com.landarel.restapi.entites.PriceSize;
import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.ExecutionReportStatus;
import com.landarel.restapi.enums.OrderType;
import com.landarel.restapi.enums.Side;
import com.landarel.restapi.enums.SortDir;

import java.util.List;
import java.util.Set;

/**
 * Example caller: java Example BASE_URL APP_KEY USERNAME PASSWORD
 */
public class Example {

	public static void main(String[] args) throws Exception {
		String url = args[0], appKey = args[1];
		ApiRestOperations api = new ApiRestOperations(url);
		LoginExecutionReport login = api.login(appKey, args[2], args[3]);
		// Without a successful login there is no session token, so the run stops after printing
		// the error code.
		if (login.getExecutionReportStatus() != ExecutionReportStatus.SUCCESS) {
			System.out.println("Login: " + login.getExecutionReportErrorCode());
			return;
		}
		String session = login.getSessionToken();

		// Passes no filter and asks for up to 10 events; the count is passed as text.
		List<EventResult> events = api.listEvents(null, null, "10", appKey, session);
		events.forEach(e -> System.out.println("Event: " + e.getEvent() + " markets=" + e.getMarketCount()));

		MarketFilter filter = new MarketFilter();
		// Takes the first event, so an empty event list throws IndexOutOfBoundsException here.
		filter.setEventIds(Set.of(events.get(0).getEvent().getId()));
		MarketBook market = api.listMarketBook(filter, appKey, session).get(0);
		System.out.println("Market book: " + market);

		PlaceInstruction instruction = new PlaceInstruction();
		instruction.setEventId(market.getEventId());
		instruction.setMarketId(market.getMarketId());
		// Event, market and runner ids all come from the same book; the tests show that a market
		// placed under the wrong event is rejected with INVALID_INPUT.
		instruction.setRunnerId(market.getRunners().get(0).getRunnerId());
		instruction.setExchangeType(ExchangeType.FUTURE);
		instruction.setOrderType(OrderType.OVER);
		instruction.setSide(Side.BACK);
		PriceSize priceSize = new PriceSize();
		priceSize.setPrice(2.5);
		priceSize.setSize(10);
		instruction.setPriceSize(priceSize);
		PlaceExecutionReport placed = api.placeOrders(List.of(instruction), appKey, session);
		// The bet id of the only instruction report is what the cancel below needs.
		String betId = placed.getInstructionReports().get(0).getBetId();
		System.out.println("Placed bet: " + betId);

		// Every filter is null and paging is 0, 0, which in the tests lists all orders.
		api.listCurrentOrders(null, null, null, null, null, null, null, SortDir.EARLIEST_TO_LATEST, 0, 0,
				appKey, session).getCurrentOrders().forEach(o -> System.out.println("Current order: " + o));

		CancelInstruction cancel = new CancelInstruction();
		cancel.setBetId(betId);
		System.out.println("Cancel: "
				+ api.cancelOrders(List.of(cancel), appKey, session).getExecutionReportStatus());

		AccountStatementReport statement = api.getAccountStatement(appKey, session);
		System.out.println("Account " + statement.getCustomerRef() + ": balance=" + statement.getAccountBalance()
				+ " exposure=" + statement.getCurrentExposure() + " available=" + statement.getTotalAvailable());
	}
}
