/*
 * Six market sort constants in a plain enum without codes.
 */
package com.landarel.restapi.enums;

public enum MarketSort {
    MINIMUM_TRADED, MAXIMUM_TRADED, MINIMUM_AVAILABLE, MAXIMUM_AVAILABLE, FIRST_TO_START, LAST_TO_START;
}
