package com.landarel.restapi.enums;

/**
 * place or replace exec status
 *
 */
public enum ExecutionReportStatus {
    /**
     * There are no explicit codes, so reordering or inserting constants changes ordinal().
     */
    SUCCESS, FAILURE, PROCESSED_WITH_ERRORS,
    TIMEOUT;
}
