package com.landarel.restapi.enums;

/**
 * PersistenceType is the value that determines what happens to an unmatched
 * order at turn in play.
 */
public enum PersistenceType {
    /**
     * There are no explicit codes, so reordering constants changes ordinal().
     */
    LAPSE,
    PERSIST,
    MARKET_ON_CLOSE
}
