/*
 * Converts order types to and from codes 1 (OVER) and -1 (UNDER); decoding other codes gives null,
 * while encoding null gives 1.
 */
package com.landarel.restapi.enums;

public enum OrderType {
    OVER, UNDER;

    public static OrderType getOrderTypeByInt(int orderType) {
        switch (orderType) {
            case 1:
                return OVER;
            case -1:
                return UNDER;
            default:
                return null;
        }
    }

    public static int getInt(OrderType type) {
        if (type == UNDER) {
            return -1;
        } else {
            return 1;
        }
    }
}
