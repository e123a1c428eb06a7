/*
 * Turns each API call into a JSON POST against one base URL and turns the JSON reply back into
 * typed report objects. Each map-based public operation builds a fresh parameter map and passes
 * it, with an operation name, an app key and a session token, to makeRequest. It then prints the
 * raw reply and converts it with JsonConverter, using a Gson TypeToken where the result is a
 * generic list or map. makeRequest adds a fixed request id, serializes the map, prints it unless
 * the operation carries credentials, and sends it through a new HttpUtil. The two exposure methods
 * skip the map and send a whole request object through makeRequestString. The base URL is the only
 * instance state, and this class enforces no order between calls.
 */
package com.landarel.restapi;

import com.google.gson.reflect.TypeToken;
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
import com.landarel.restapi.enums.ApiOperation;
import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.MarketSort;
import com.landarel.restapi.enums.OrderBy;
import com.landarel.restapi.enums.OrderProjection;
import com.landarel.restapi.enums.SortDir;
import com.landarel.restapi.exceptions.APIException;
import com.landarel.restapi.util.HttpUtil;
import com.landarel.restapi.util.JsonConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app key and session token are passed in on every call rather than stored, so the caller
 * keeps and supplies the session for each request.
 */
public class ApiRestOperations implements ApiOperations {

  /**
   * Base endpoint given to HttpUtil on every POST. Only the constructor sets it here, but it is
   * package-visible, so code in the same package could change it between calls.
   */
  String url = null;

  /**
   * The URL is stored without any check; it is first used when the first request is sent.
   */
  public ApiRestOperations(String url) {
    super();
    this.url = url;
  }

  @Override
  public LoginExecutionReport login(String appKey, String username, String password)
      throws APIException {
    String ssoid = "";
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("username", username);
    params.put("password", password);
    // Login is one of the two operations whose request body makeRequest does not print, because
    // the map holds the password; the reply is still printed on the next line.
    String result = makeRequest(ApiOperation.LOGIN.getOperationName(), params, appKey, ssoid);
    System.out.println("\nResponse: " + result);
    // The reply is handed straight to JsonConverter; no field of the report is checked here before
    // it is returned.
    LoginExecutionReport report = JsonConverter.convertFromJson(result, LoginExecutionReport.class);
    return report;
  }

  @Override
  public UserValidationReport validateUser(String username, String password, String appKey)
      throws APIException {
    String ssoid = "";
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("username", username);
    params.put("password", password);
    String result =
        makeRequest(ApiOperation.VALIDATEUSERCREDENTIALS.getOperationName(), params, appKey, ssoid);
    System.out.println("\nResponse: " + result);
    UserValidationReport report =
        JsonConverter.convertFromJson(result, UserValidationReport.class);
    return report;
  }

  @Override
  public List<EventTypeResult> listEventTypes(MarketFilter filter, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("filter", filter);
    String result =
        makeRequest(ApiOperation.LISTEVENTTYPES.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    // The anonymous TypeToken subclass keeps the full List<EventTypeResult> type at runtime; a
    // plain List.class would lose the element type to erasure, and the elements would not be built
    // as EventTypeResult.
    List<EventTypeResult> container = JsonConverter.convertFromJson(result,
        new TypeToken<List<EventTypeResult>>() {}.getType());
    return container;
  }

  @Override
  public CurrentOrderSummaryReport testlistIndexes(String runnerId, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("runnerId", runnerId);
    // A runner id is sent, but the reply is read as a CurrentOrderSummaryReport, whereas
    // getIndexByRunnerId sends the same key under LISTINDEXES and reads an IndexReport.
    String result =
        makeRequest(ApiOperation.TESTLISTINDEXES.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    CurrentOrderSummaryReport currentOrderSummaryReport =
        JsonConverter.convertFromJson(result, CurrentOrderSummaryReport.class);
    return currentOrderSummaryReport;
  }

  @Override
  public List<MarketBook> listMarketBook(MarketFilter filter, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("filter", filter);
    String result =
        makeRequest(ApiOperation.LISTMARKETBOOK.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    // The reply must be a JSON array for this list type to be filled.
    List<MarketBook> container =
        JsonConverter.convertFromJson(result, new TypeToken<List<MarketBook>>() {}.getType());
    return container;
  }

  @Override
  public List<MarketCatalogue> listMarketCatalogue(MarketFilter filter, MarketSort sort,
      String maxResult, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    // The locale entry comes from a value visible to this class and is added to the catalogue,
    // order-placing, current-order and reconciliation requests.
    params.put("locale", locale);
    params.put("filter", filter);
    params.put("sort", sort);
    // maxResults goes into the map as a String, not a number, so it is serialized as whatever the
    // converter makes of a string value.
    params.put("maxResults", maxResult);
    String result =
        makeRequest(ApiOperation.LISTMARKETCATALOGUE.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    List<MarketCatalogue> container = JsonConverter.convertFromJson(result,
        new TypeToken<List<MarketCatalogue>>() {}.getType());
    return container;
  }

  @Override
  public PlaceExecutionReport placeOrders(List<PlaceInstruction> instructions, String appKey,
      String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("locale", locale);
    params.put("instructions", instructions);
    String result =
        makeRequest(ApiOperation.PLACORDERS.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    return JsonConverter.convertFromJson(result, PlaceExecutionReport.class);
  }

  @Override
  public List<EventResult> listEvents(MarketFilter filter, MarketSort sort, String maxResult,
      String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("filter", filter);
    params.put("maxResults", maxResult);
    String result =
        makeRequest(ApiOperation.LISTEVENTS.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    // Same element-typed list conversion as the other list methods; EventResult is shared by all
    // three event-listing operations.
    List<EventResult> events =
        JsonConverter.convertFromJson(result, new TypeToken<List<EventResult>>() {}.getType());
    return events;
  }

  @Override
  public List<EventResult> listEventsAndMarketsWithoutRunners(String[] eventIds, MarketFilter filter,
      MarketSort sort, String maxResult, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    // The ids go in as a String array, while testSaveEventRunners and getCurrentScoresByEventIds
    // send a Set under the same key; both are serialized as collections of values.
    params.put("eventIds", eventIds);
    params.put("filter", filter);
    params.put("maxResults", maxResult);
    String result =
        makeRequest(ApiOperation.LISTEVENTSANDMARKETSWITHOUTRUNNERS.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    List<EventResult> events =
        JsonConverter.convertFromJson(result, new TypeToken<List<EventResult>>() {}.getType());
    return events;
  }
  @Override
  public List<EventResult> getEventsInfo(String[] eventIds, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("eventIds", eventIds);
    String result =
        makeRequest(ApiOperation.GETEVENTSINFO.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    List<EventResult> events =
        JsonConverter.convertFromJson(result, new TypeToken<List<EventResult>>() {}.getType());
    return events;
  }

  @Override
  public CurrentOrderSummaryReport listCurrentOrders(Set<String> betIds, Set<String> marketIds,
      OrderProjection orderProjection, ExchangeType exchangeType, TimeRange placedDateRange,
      TimeRange dateRange, OrderBy orderBy, SortDir sortDir, int fromRecord, int recordCount, String appKey, String ssoId) throws APIException {
    // All twelve arguments except the app key and token go into the map. Null references are
    // passed to the converter as they are, and the two ints are boxed to Integer, so they always
    // carry a value, even 0.
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("locale", locale);
    params.put("betIds", betIds);
    params.put("marketIds", marketIds);
    params.put("orderProjection", orderProjection);
    params.put("exchangeType", exchangeType);
    params.put("placedDateRange", placedDateRange);
    params.put("dateRange", dateRange);
    params.put("orderBy", orderBy);
    params.put("sortDir", sortDir);
    params.put("fromRecord", fromRecord);
    params.put("recordCount", recordCount);
    String result =
        makeRequest(ApiOperation.LISTCURRENTORDERS.getOperationName(), params, appKey,ssoId);
    System.out.println("\nResponse: " + result);
    CurrentOrderSummaryReport currentOrderSummaryReport =
        JsonConverter.convertFromJson(result, CurrentOrderSummaryReport.class);
    return currentOrderSummaryReport;
  }

  @Override
  public CurrentOrderSummaryReport listReconciledOrdersByEvent(String eventId, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("locale", locale);
    params.put("eventId", eventId);
    String result =
        makeRequest(ApiOperation.LISTRECONCILEDORDERSBYEVENT.getOperationName(), params, appKey,ssoId);
    System.out.println("\nResponse: " + result);
    CurrentOrderSummaryReport currentOrderSummaryReport =
        JsonConverter.convertFromJson(result, CurrentOrderSummaryReport.class);
    return currentOrderSummaryReport;
  }

  @Override
  public CurrentOrderSummaryReport listReconciledOrders(ExchangeType exchangeType, 
      TimeRange matchedDateRange, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("locale", locale);
    params.put("exchangeType", exchangeType);
    params.put("matchedDateRange", matchedDateRange);
    // matchedDateRange is a TimeRange object, so its fields are nested under this key in the
    // request JSON.
    String result =
        makeRequest(ApiOperation.LISTRECONCILEDORDERS.getOperationName(), params,appKey,ssoId);
    System.out.println("\nResponse: " + result);
    CurrentOrderSummaryReport currentOrderSummaryReport =
        JsonConverter.convertFromJson(result, CurrentOrderSummaryReport.class);
    return currentOrderSummaryReport;
  }

  @Override
  public IndexReport getIndexByRunnerId(String runnerId, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("runnerId", runnerId);
    // The three getIndexBy methods share the LISTINDEXES operation and differ only in which single
    // key (runnerId, eventId or marketId) the map holds.
    String result =
        makeRequest(ApiOperation.LISTINDEXES.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    IndexReport indexReport = JsonConverter.convertFromJson(result, IndexReport.class);
    return indexReport;
  }
  
  @Override
  public IndexReport getIndexByEventId(String eventId, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("eventId", eventId);
    String result =
        makeRequest(ApiOperation.LISTINDEXES.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    IndexReport indexReport = JsonConverter.convertFromJson(result, IndexReport.class);
    return indexReport;
  }
  
  @Override
  public IndexReport getIndexByMarketId(String marketId, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("marketId", marketId);
    String result =
        makeRequest(ApiOperation.LISTINDEXES.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    IndexReport indexReport = JsonConverter.convertFromJson(result, IndexReport.class);
    return indexReport;
  }

  @Override
  public CancelExecutionReport cancelOrders(List<CancelInstruction> instructions, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("instructions", instructions);
    String result =
        makeRequest(ApiOperation.CANCELORDERS.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    CancelExecutionReport cancelReport = JsonConverter.convertFromJson(result, CancelExecutionReport.class);
    return cancelReport;
  }

  @Override
  public UpdateExecutionReport updateOrders(List<UpdateInstruction> instructions, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("instructions", instructions);
    String result =
        makeRequest(ApiOperation.UPDATEORDERS.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    // Update and cancel both take a list of instructions under the same key and return their own
    // report type.
    UpdateExecutionReport updateReport = JsonConverter.convertFromJson(result, UpdateExecutionReport.class);
    return updateReport;
  }

  protected String makeRequest(String operation, Map<String, Object> params, String appKey, String ssoToken)
      throws APIException {
    // Writes into the caller's map, so any "id" entry the caller put there is replaced by 1, and
    // every map-based request carries the same id.
    params.put("id", 1);
    // Serialization comes after adding the id so that the id is part of the body sent and printed.
    String requestString = JsonConverter.convertToJson(params);
    // requests carrying credentials are not logged
    if (!operation.equalsIgnoreCase(ApiOperation.LOGIN.getOperationName())
        && !operation.equalsIgnoreCase(ApiOperation.VALIDATEUSERCREDENTIALS.getOperationName())) {
      System.out.println("\nRequest: " + requestString);
    }
    // A new HttpUtil is created per request; this class keeps no connection between calls.
    HttpUtil requester = new HttpUtil();
    String response =
        requester.sendPostRequest(requestString, operation, appKey, ssoToken, this.url);
    // Only a null reply counts as failure. An empty string or an error body is returned as it is
    // and reaches the caller's JSON conversion.
    if (response != null) {
      return response;
    } else {
      // The exception is built with no message or cause, so the caller learns only that no
      // response came back.
      throw new APIException();
    }

  }

  /**
   * Sends a body that is already JSON. Unlike makeRequest, it adds no id and prints the body for
   * every operation, with no name check.
   */
  protected String makeRequestString(String operation, String requestString, String appKey, String ssoToken)
      throws APIException {
    System.out.println("\nRequest: " + requestString);
    HttpUtil requester = new HttpUtil();
    String response =
        requester.sendPostRequest(requestString, operation, appKey, ssoToken, this.url);
    if (response != null) {
      return response;
    } else {
      throw new APIException();
    }

  }

  @Override
  public EventResult getEventById(String eventId, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("eventId", eventId);
    String result = makeRequest(ApiOperation.GETEVENTBYID.getOperationName(), params, appKey,
        ssoId);
    System.out.println("\nResponse: " + result);
    // A single EventResult is expected here, not a list, unlike the event-listing methods.
    EventResult eventResult = JsonConverter.convertFromJson(result, EventResult.class);
    return eventResult;
  }

  @Override
  public CancelExecutionReport cancelOrdersByUserId(String userId, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    // The user id is sent under the "customerRef" key, the same key userAffordsOrders uses.
    params.put("customerRef", userId);
    String result = makeRequest(ApiOperation.CANCELORDERSBYUSERID.getOperationName(), params, appKey,
        ssoId);
    System.out.println("\nResponse: " + result);
    CancelExecutionReport cancelReport = JsonConverter.convertFromJson(result, CancelExecutionReport.class);
    return cancelReport;
  }
  
  @Override
  public TouchReport touch(String appKey, String ssoId) throws APIException {
    // The map is empty, so after makeRequest the body holds only the request id; listAllRunners,
    // getUserBalance and getAccountStatement do the same.
    Map<String, Object> params = new HashMap<String, Object>();
    String result = makeRequest(ApiOperation.TOUCH.getOperationName(), params, appKey,
        ssoId);
    System.out.println("\nResponse: " + result);
    TouchReport touchReport = JsonConverter.convertFromJson(result, TouchReport.class);
    return touchReport;
  }
  
  @Override
  public MarketDetailsReport getMarketDetails(String marketId, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("marketId", marketId);
    String result = makeRequest(ApiOperation.GETMARKETDETAILS.getOperationName(), params, appKey,
        ssoId);
    System.out.println("\nResponse: " + result);
    MarketDetailsReport report = JsonConverter.convertFromJson(result, MarketDetailsReport.class);
    return report;
  }
  

  @Override
  public List<OrderDetails> listCurrentSpiffIndexOrdersDetailsByRunnerId(String runnerId, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("runnerId", runnerId);
    String result =
        makeRequest(ApiOperation.LISTCURRENTSPIFFINDEXORDERSDETAILSBYRUNNERID.getOperationName(), params, appKey,
            ssoId);
    System.out.println("\nResponse: " + result);
    // Element-typed conversion as in the other list methods, here for OrderDetails.
    List<OrderDetails> container =
        JsonConverter.convertFromJson(result, new TypeToken<List<OrderDetails>>() {
        }.getType());
    return container;
    
  }

  @Override
  public void testListEvents(MarketFilter filter, MarketSort sort, String maxResult, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("filter", filter);
    params.put("maxResults", maxResult);
    // The reply is printed and then dropped; the method returns nothing, so only an APIException
    // tells the caller the call failed.
    String result =
        makeRequest(ApiOperation.TESTLISTEVENTS.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
  }


  @Override
  public void testSaveEventRunners(Set<String> eventIds, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("eventIds", eventIds);
    String result =
        makeRequest(ApiOperation.TESTSAVEEVENTRUNNERS.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
  }


  @Override
  public String getCurrentScoreByEventId(String eventId, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("eventId", eventId);
    String result =
        makeRequest(ApiOperation.GETCURRENTSCOREBYEVENTID.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    // The reply is returned as raw text with no conversion, so the caller must parse the score
    // format itself.
    return result;
  }


  @Override
  public Date getEventStartDate(String eventId, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("eventId", eventId);
    String result =
        makeRequest(ApiOperation.GETEVENTSTARTDATE.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    // The whole reply must be a plain decimal integer, read as milliseconds since the epoch. Text
    // such as a quoted or JSON-wrapped number makes Long.valueOf throw NumberFormatException,
    // which is unchecked and is not turned into an APIException.
    Date startDate = new Date(Long.valueOf(result));
    return startDate;
  }


  @Override
  public HashMap<Long, String> getCurrentScoresByEventIds(Set<String> eventIds, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("eventIds", eventIds);
    String result =
        makeRequest(ApiOperation.GETCURRENTSCORESBYEVENTIDS.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    // The TypeToken asks for Long keys, so the JSON object keys, which are always strings in JSON,
    // must be numeric text for the map to be built.
    HashMap<Long, String> eventScoresMap = JsonConverter.convertFromJson(result,
        new TypeToken<HashMap<Long, String>>() {
        }.getType());
    return eventScoresMap;
  }


  @Override
  public IndexReport getRunnersByEventIdLastUpdated(String eventId, TimeRange timeRange, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("eventId", eventId);
    // The TimeRange goes under "dateRange", the same key listCurrentOrders uses for its second
    // range.
    params.put("dateRange", timeRange);
    String result =
        makeRequest(ApiOperation.GETRUNNERSBYEVENTIDLASTUPDATED.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    IndexReport indexResult = JsonConverter.convertFromJson(result, IndexReport.class);
    return indexResult;
  }


  @Override
  public IndexReport getRunnersByMarketIdLastUpdated(String marketId, TimeRange timeRange, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("marketId", marketId);
    params.put("dateRange", timeRange);
    String result =
        makeRequest(ApiOperation.GETRUNNERSBYMARKETIDLASTUPDATED.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    IndexReport indexResult = JsonConverter.convertFromJson(result, IndexReport.class);
    return indexResult;
  }


  @Override
  public PlaceExecutionReport userAffordsOrders(String userId, String exposure, String appKey, String ssoId)
      throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("customerRef", userId);
    // The exposure amount is sent as a String, as given by the caller, with no parsing or range
    // check here.
    params.put("exposure", exposure);
    String result =
        makeRequest(ApiOperation.USERAFFORDSBOTHORDERS.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    return JsonConverter.convertFromJson(result, PlaceExecutionReport.class);
  }


  @Override
  public String getUserBalance(String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    String result =
        makeRequest(ApiOperation.GETUSERBALANCE.getOperationName(), params, appKey, ssoId);
    System.out.println("\nResponse: " + result);
    // The balance is returned as the raw reply text, not converted to a number or report.
    return result;
  }


  @Override
  public CancelExecutionReport cancelOrdersByAccountEventId(String eventIdStr, String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    // The event id is sent as the string it arrives as, under the plain "eventId" key.
    params.put("eventId", eventIdStr);
    String result = makeRequest(ApiOperation.CANCELORDERSBYACCOUNTEVENTID.getOperationName(), params, appKey,
        ssoId);
    System.out.println("\nResponse: " + result);
    CancelExecutionReport cancelReport = JsonConverter.convertFromJson(result, CancelExecutionReport.class);
    return cancelReport;
  }

  @Override
  public AccountStatementReport getAccountStatement(String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    String result = makeRequest(ApiOperation.GETACCOUNTSTATEMENT.getOperationName(), params, appKey,
        ssoId);
    System.out.println("\nResponse: " + result);
    AccountStatementReport report= JsonConverter.convertFromJson(result, AccountStatementReport.class);
    return report;
  }

  @Override
  public List<Runner> listAllRunners(String appKey, String ssoId) throws APIException {
    Map<String, Object> params = new HashMap<String, Object>();
    String result = makeRequest(ApiOperation.LISTALLRUNNERS.getOperationName(), params, appKey,
        ssoId);
    System.out.println("\nResponse: " + result);
    // Element-typed list conversion as in the other list methods, here for Runner.
    List<Runner> runners =
        JsonConverter.convertFromJson(result, new TypeToken<List<Runner>>() {
        }.getType());
    return runners;
  }

  @Override
  public ExposureReport getPlaceExposureValueForOrder(PlaceExposureRequest request, String appKey, String ssoId)
      throws APIException {
    // The request object is serialized whole, so the top-level JSON is its own fields, with no
    // "id" entry added.
    String result = makeRequestString(ApiOperation.GETPLACEEXPOSURE.getOperationName(), JsonConverter.convertToJson(request), appKey,
        ssoId);
    System.out.println("\nResponse: " + result);
    ExposureReport report = JsonConverter.convertFromJson(result, ExposureReport.class);
    return report;
  }

  @Override
  public ExposureReport getUpdatedExposureValueForOrders(UpdateExposureRequest request, String appKey, String ssoId)
      throws APIException {
    // Mirrors getPlaceExposureValueForOrder with an update request; both read the reply as an
    // ExposureReport.
    String result = makeRequestString(ApiOperation.UPDATEDEXPOSURE.getOperationName(), JsonConverter.convertToJson(request), appKey,
        ssoId);
    System.out.println("\nResponse: " + result);
    ExposureReport report = JsonConverter.convertFromJson(result, ExposureReport.class);
    return report;
  }

}
