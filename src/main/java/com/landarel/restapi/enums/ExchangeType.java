/*
 * Ties each exchange type to an int code, FUTURE 0 and DARKPOOL 1; getExchangeTypeByInt reverses
 * getValue and returns null for any other code.
 */
package com.landarel.restapi.enums;

public enum ExchangeType {
    FUTURE(0), DARKPOOL(1);

    public int getValue() {
        return value;
    }

    private final int value;

    private ExchangeType(int value) {
        this.value = value;
    }

    public static ExchangeType getExchangeTypeByInt(int exchangeType) {
        switch (exchangeType) {
            case 0:
                return FUTURE;
            case 1:
                return DARKPOOL;
            default:
                return null;
        }

    }
}
