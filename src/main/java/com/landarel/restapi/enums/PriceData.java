/*
 * Five price data constants in a plain enum with no codes or methods.
 */
package com.landarel.restapi.enums;

public enum PriceData {
    SP_AVAILABLE, SP_TRADED, EX_BEST_OFFERS, EX_ALL_OFFERS, EX_TRADED;
}
