/*
 * Three match projection constants in a plain enum without codes.
 */
package com.landarel.restapi.enums;

public enum MatchProjection {
    NO_ROLLUP, ROLLED_UP_BY_PRICE, ROLLED_UP_BY_AVG_PRICE;
}
