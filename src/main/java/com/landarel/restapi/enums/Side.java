/*
 * Converts sides to and from codes 1 (BACK) and -1 (LAY); unknown codes decode to null, and
 * encoding null gives -1.
 */
package com.landarel.restapi.enums;

public enum Side {
    BACK, LAY;

    public static Side getSideByInt(int type) {
        switch (type) {
            case 1:
                return BACK;
            case -1:
                return LAY;
        }
        return null;
    }

    public static int getInt(Side side) {
        if (side == BACK) {
            return 1;
        } else {
            return -1;
        }
    }
}
