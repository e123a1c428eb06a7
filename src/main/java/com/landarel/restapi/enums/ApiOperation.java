/*
 * Gives each constant a fixed operation-name string, set once in the constructor and returned by
 * getOperationName. The string doesn't always follow the constant's name: GETPLACEEXPOSURE yields
 * getPlaceExposureValueForOrder and TESTLISTINDEXES yields testlistIndexes. Code that needs the
 * operation's name should therefore use getOperationName rather than name() or toString().
 */
package com.landarel.restapi.enums;

public enum ApiOperation {
    LOGIN("login"), VALIDATEUSERCREDENTIALS("validateUserCredentials"),

    LISTEVENTTYPES("listEventTypes"), TESTLISTINDEXES("testlistIndexes"), LISTCOMPETITIONS("listCompetitions"),
    LISTTIMERANGES("listTimeRanges"), LISTEVENTS("listEvents"), LISTALLRUNNERS("listAllRunners"),
    LISTEVENTSANDMARKETSWITHOUTRUNNERS("listEventsAndMarketsWithoutRunners"),
    GETEVENTANDMARKETSWITHOUTRUNNERS("getEventAndMarketsWithoutRunners"), GETEVENTSINFO("getEventsInfo"),
    LISTMARKETTYPES("listMarketTypes"), LISTCOUNTRIES("listCountries"), LISTVENUES("listVenues"),
    LISTMARKETCATALOGUE("listMarketCatalogue"), LISTMARKETBOOK("listMarketBook"), PLACORDERS("placeOrders"),
    LISTCURRENTORDERS("listCurrentOrders"), LISTRECONCILEDORDERSBYEVENT("listReconciledOrdersByEvent"),
    LISTRECONCILEDORDERS("listReconciledOrders"),
    LISTCURRENTSPIFFINDEXORDERSDETAILSBYRUNNERID("listCurrentSpiffIndexOrdersDetailsByRunnerId"),
    LISTINDEXES("listIndexes"), PLACEORDER("placeOrder"), CANCELORDERS("cancelOrders"),
    UPDATEORDERS("updateOrders"), GETEVENTBYID("getEventById"), GETMARKETDETAILS("getMarketDetails"),
    CANCELORDERSBYUSERID("cancelOrdersByUserId"), TOUCH("touch"),

    /*
     * Test and experimental methods
     */
    TESTLISTEVENTS("testListEvents"), TESTSAVEEVENTRUNNERS("testSaveEventRunners"),

    GETCURRENTSCOREBYEVENTID("getCurrentScoreByEventId"), GETEVENTSTARTDATE("getEventStartDate"),
    GETCURRENTSCORESBYEVENTIDS("getCurrentScoresByEventIds"),
    GETRUNNERSBYEVENTIDLASTUPDATED("getRunnersByEventIdLastUpdated"),
    GETRUNNERSBYMARKETIDLASTUPDATED("getRunnersByMarketIdLastUpdated"),
    USERAFFORDSBOTHORDERS("userAffordsBothOrders"), GETUSERBALANCE("getUserBalance"),
    CANCELORDERSBYACCOUNTEVENTID("cancelOrdersByAccountEventId"), GETACCOUNTSTATEMENT("getAccountStatement"),

    // exposure management methods
    GETPLACEEXPOSURE("getPlaceExposureValueForOrder"), UPDATEDEXPOSURE("getUpdatedExposureValueForOrders");

    /**
     * Java lets the constructor assign operationName even though the field is declared below it;
     * each constant's string is fixed here at class load.
     */
    private ApiOperation(String operationName) {
        this.operationName = operationName;
    }

    private String operationName;

    /**
     * Returns the exact string given to the constant, e.g. USERAFFORDSBOTHORDERS gives
     * userAffordsBothOrders.
     */
    public String getOperationName() {
        return operationName;
    }
}
