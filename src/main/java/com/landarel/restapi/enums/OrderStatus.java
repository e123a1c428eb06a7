package com.landarel.restapi.enums;

/**
 *  The status of a current order: UNMATCHED, MATCHED, RECONCILED, VOIDED, WAITING_FOR_RESULT
 */
public enum OrderStatus {
    /**
     *  The status of a current order: UNMATCHED.
     */
    UNMATCHED(0),
    /**
     * The status of a current order: MATCHED.
     */
    MATCHED(1),
    /**
     * The status of a current order: RECONCILED.
     */
    RECONCILED(3),
    VOIDED(4), WAITING_FOR_RESULT(5),
    INPLAY_PENDING(6),
    
    /**
     * The status of a current order: CANCELLED.
     */
    CANCELLED(-1);
    
    
    /**
     * Stored codes skip 2 and use -1 for CANCELLED, so getValue() and ordinal() differ from
     * RECONCILED on.
     */
    public int getValue() {
        return value;
    }

    private final int value;

    private OrderStatus(int value) {
        this.value = value;
    }

    /**
     * Must list every constant's code. An unlisted code, including 2, returns null.
     */
    public static OrderStatus getStatusByInt(int orderStatus) {
        switch (orderStatus) {
            case 0:
                return UNMATCHED;
            case 1:
                return MATCHED;
            case 3:
                return RECONCILED;
            case 4:
                return VOIDED;
            case -1:
                return CANCELLED;
            case 5:
                return WAITING_FOR_RESULT;
            case 6:
                return INPLAY_PENDING;
            default:
                return null;
        }

    }
}
