/*
 * Five market projection constants in a plain enum, no codes attached.
 */
package com.landarel.restapi.enums;

public enum MarketProjection {
    COMPETITION, EVENT, EVENT_TYPE, MARKET_DESCRIPTION, RUNNER_DESCRIPTION;
}
