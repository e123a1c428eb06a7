/*
 * Five order sort keys as plain constants carrying no values.
 */
package com.landarel.restapi.enums;

public enum OrderBy {
    BY_MARKET, BY_MATCH_TIME, BY_PLACE_TIME, BY_SETTLED_TIME, BY_VOID_TIME;
}
