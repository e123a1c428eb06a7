/*
 * Declares the operations a client of a remote API offers: login and user validation, lookups of
 * event types, events, markets, runners and indexes, placing, updating, cancelling and listing
 * orders, and exposure, balance and account statement queries. Every method except login and
 * validateUser takes an application key and a session token as its last two arguments, and every
 * method reports failure by throwing APIException. The string constants hold parameter names
 * matching the kinds of argument these methods take.
 */
package com.landarel.restapi;

import com.landarel.restapi.entites.AccountStatementReport;
import com.landarel.restapi.entites.CancelExecutionReport;
import com.landarel.restapi.entites.CancelInstruction;
import com.landarel.restapi.entites.CurrentOrderSummaryReport;
import com.landarel.restapi.entites.EventResult;
import com.landarel.restapi.entites.EventTypeResult;
import com.landarel.restapi.entites.ExposureReport;
import com.landarel.restapi.entites.IndexReport;
import com.landarel.restapi.entites.LoginExecutionReport;
import com.landarel.restapi.entites.MarketBook;
import com.landarel.restapi.entites.MarketCatalogue;
import com.landarel.restapi.entites.MarketDetailsReport;
import com.landarel.restapi.entites.MarketFilter;
import com.landarel.restapi.entites.OrderDetails;
import com.landarel.restapi.entites.PlaceExecutionReport;
import com.landarel.restapi.entites.PlaceExposureRequest;
import com.landarel.restapi.entites.PlaceInstruction;
import com.landarel.restapi.entites.Runner;
import com.landarel.restapi.entites.TimeRange;
import com.landarel.restapi.entites.TouchReport;
import com.landarel.restapi.entites.UpdateExecutionReport;
import com.landarel.restapi.entites.UpdateExposureRequest;
import com.landarel.restapi.entites.UpdateInstruction;
import com.landarel.restapi.entites.UserValidationReport;
import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.MarketSort;
import com.landarel.restapi.enums.OrderBy;
import com.landarel.restapi.enums.OrderProjection;
import com.landarel.restapi.enums.SortDir;
import com.landarel.restapi.exceptions.APIException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public interface ApiOperations {

    /**
     * Fields of an interface are implicitly public, static and final, so these names are shared by
     * every implementation and cannot be reassigned.
     */
    public static final String FILTER               ="filter";
    public static final String LOCALE               ="locale";
    public static final String SORT                 ="sort";
    public static final String MAX_RESULT           ="maxResults";
    public static final String MARKET_IDS           ="marketIds";
    public static final String MARKET_ID            ="marketId";
    public static final String INSTRUCTIONS         ="instructions";
    public static final String CUSTOMER_REF         ="customerRef";
    public static final String BET_IDS              ="betIds";
    public static final String EVENT_IDS            ="eventIds";
    /**
     * These two values begin with an upper-case letter, unlike the other keys, so anything that
     * compares against them must use the exact spelling given here.
     */
    public static final String ORDER_PROJECTION     ="OrderProjection";
    public static final String EVENT_PROJECTION     ="EventProjection";
    public static final String PLACED_DATE_RANGE    ="placedDateRange";
    public static final String MATCHED_DATE_RANGE   ="matchedDateRange";
    public static final String DATE_RANGE           ="dateRange";
    public static final String ORDER_BY             ="orderBy";
    public static final String SORT_DIR             ="sortDir";
    public static final String FROM_RECORD          ="fromRecord";
    public static final String RECORD_COUNT         ="recordCount";
    public static final String RUNNER_ID            ="runnerId";
    public static final String EVENT_ID             ="eventId";
    public static final String EXCHANGE_TYPE        ="exchangeType";
    public static final String EXPOSURE             ="exposure";
   
    /**
     * Although declared without final, an interface field is implicitly final. It is computed
     * once, when the interface is initialised, from the default locale in Locale's usual form,
     * such as "en_GB". A later change to the default locale does not change it.
     */
    static String locale = Locale.getDefault().toString();

    /**
     * The application key comes first here, while validateUser takes it last. Both methods take
     * three String arguments, so passing them in the wrong order still compiles.
     */
    public LoginExecutionReport login(String appKey, String username, String password) throws APIException;
    
    public UserValidationReport validateUser(String username, String password, String appKey) throws APIException;

    public List<EventTypeResult> listEventTypes(MarketFilter marketFilter, String applicationKey, String sessionToken) throws APIException;
    
    /**
     * Takes a runner id but returns a CurrentOrderSummaryReport rather than an IndexReport, unlike
     * getIndexByRunnerId.
     */
    public CurrentOrderSummaryReport testlistIndexes(String runnerId, String appKey, String sessionToken) throws APIException;

    public List<MarketBook> listMarketBook(MarketFilter marketFilterWithIds, String applicationKey, String sessionToken) throws APIException;

    /**
     * maxResult is typed as a String, so a limit of 10 is passed as "10", and the type itself
     * checks nothing about its form. listEvents and listEventsAndMarketsWithoutRunners take it the
     * same way.
     */
    public List<MarketCatalogue> listMarketCatalogue(MarketFilter marketFilter, MarketSort sort, String maxResult, String applicationKey, String sessionToken) throws APIException;
    
    public PlaceExecutionReport placeOrders(List<PlaceInstruction> instructions, String applicationKey, String sessionToken) throws APIException;

    public List<EventResult> listEvents(MarketFilter marketFilterWithIds, MarketSort sort, String maxResult, String applicationKey, String sessionToken) throws APIException;

    /**
     * The event ids come as an array, which, unlike the Set taken by getCurrentScoresByEventIds,
     * can hold the same id more than once.
     */
    public List<EventResult> listEventsAndMarketsWithoutRunners(String[] eventIds, MarketFilter marketFilter, MarketSort sort, String maxResult, String appKey, String sessionToken) throws APIException;

    /**
     * The two TimeRange arguments have the same type, so swapping them still compiles.
     */
    public CurrentOrderSummaryReport listCurrentOrders(Set<String> betIds, Set<String> marketIds, OrderProjection orderProjection, ExchangeType exchangeType, TimeRange placedDateRange, TimeRange dateRange, OrderBy orderBy,
                                                           SortDir sortDir, int fromRecord, int recordCount, String appKey, String sessionToken) throws APIException;

    public CurrentOrderSummaryReport listReconciledOrdersByEvent(String eventId, String appKey, String sessionToken) throws APIException;

    /**
     * Takes a matched-date range, while listCurrentOrders takes placed and general date ranges.
     * Together with the event variant above, this gives two ways to reach reconciled orders.
     */
    public CurrentOrderSummaryReport listReconciledOrders(ExchangeType exchangeType, TimeRange matchedDateRange, String appKey, String sessionToken) throws APIException;

    public IndexReport getIndexByRunnerId(String runnerId, String appKey, String sessionToken) throws APIException;

    public IndexReport getIndexByEventId(String eventId, String appKey, String sessionToken) throws APIException;

    public IndexReport getIndexByMarketId(String marketId, String appKey, String sessionToken) throws APIException;

    public EventResult getEventById(String eventId, String appKey, String sessionToken) throws APIException;

    /**
     * Has the same three-argument shape as placeOrders.
     */
    public UpdateExecutionReport updateOrders(List<UpdateInstruction> instructions, String applicationKey, String sessionToken) throws APIException;

    /**
     * Cancels by instruction list. The by-user and by-event variants below take an id instead.
     */
    public CancelExecutionReport cancelOrders(List<CancelInstruction> cancelInstructions, String applicationKey, String sessionToken) throws APIException;

    public CancelExecutionReport cancelOrdersByUserId(String userId, String appKey, String sessionToken) throws APIException;

    public TouchReport touch(String appKey, String sessionToken) throws APIException;

    public MarketDetailsReport getMarketDetails(String marketId, String applicationKey, String sessionToken) throws APIException;

    public List<OrderDetails> listCurrentSpiffIndexOrdersDetailsByRunnerId(String runnerId, String applicationKey, String sessionToken) throws APIException;

    /**
     * Returns nothing, so any result has to be observed through whatever the implementation does
     * with it, not through a return value.
     */
    public void testListEvents( MarketFilter marketFilter, MarketSort sort, String maxResult, String applicationKey, String sessionToken) throws APIException;

    /**
     * Takes the ids as a Set, so each event id appears at most once.
     */
    public void testSaveEventRunners(Set<String> fetchedEventsIds, String appKey, String sessionToken) throws APIException;

    public String getCurrentScoreByEventId(String eventId, String appKey, String sessionToken) throws APIException;

    /**
     * Returns a java.util.Date, which carries an instant but no time zone.
     */
    public Date getEventStartDate(String eventId, String appKey, String sessionToken) throws APIException;

    /**
     * Ids go in as strings but come back as Long map keys. A score for event "123" is therefore
     * read with the key 123L, and looking it up with the string "123" finds nothing.
     */
    public HashMap<Long, String> getCurrentScoresByEventIds(Set<String> eventIds, String appKey, String sessionToken) throws APIException;

    /**
     * Has the same shape as the market variant below, differing only in whether the id names an
     * event or a market. Both return an IndexReport limited by the given TimeRange.
     */
    public IndexReport getRunnersByEventIdLastUpdated(String eventId, TimeRange dateRange, String appKey, String sessionToken) throws APIException;

    public IndexReport getRunnersByMarketIdLastUpdated(String marketId, TimeRange dateRange, String appKey, String sessionToken) throws APIException;
    
    /**
     * The exposure amount is passed as a String rather than a numeric type, so a value such as
     * 25.50 travels as the text "25.50".
     */
    public PlaceExecutionReport userAffordsOrders(String userId, String exposure, String appKey, String sessionToken) throws APIException;
    
    /**
     * The balance comes back as a String, so callers must parse it themselves before doing
     * arithmetic on it.
     */
    public String getUserBalance(String appKey, String sessionToken) throws APIException;

    /**
     * Takes an event id, whereas cancelOrdersByUserId takes a user id. Both return the same
     * CancelExecutionReport type as the instruction-based cancelOrders.
     */
    public CancelExecutionReport cancelOrdersByAccountEventId(String eventId, String appKey, String sessionToken) throws APIException;

    public AccountStatementReport getAccountStatement(String appKey, String sessionToken) throws APIException;

    public List<Runner> listAllRunners(String appKey, String sessionToken) throws APIException;

    /**
     * Takes an array of ids and returns a list of EventResult. getEventById returns a single
     * EventResult for one id.
     */
    public List<EventResult> getEventsInfo(String[] eventIds, String appKey, String sessionToken) throws APIException;
    
    /**
     * Computes exposure for a place request. The update variant below takes an
     * UpdateExposureRequest and the same key and token.
     */
    public ExposureReport getPlaceExposureValueForOrder(PlaceExposureRequest request, String applicationKey, String sessionToken) throws APIException;
    
    /**
     * Mirrors getPlaceExposureValueForOrder, taking an UpdateExposureRequest in place of a
     * PlaceExposureRequest and returning the same ExposureReport type.
     */
    public ExposureReport getUpdatedExposureValueForOrders(UpdateExposureRequest request, String applicationKey, String sessionToken) throws APIException;
}
