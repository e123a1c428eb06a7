package com.landarel.restapi.enums;

/**
 * replace instr report status
 */
public enum InstructionReportStatus {
    /**
     * There are no explicit codes, so ordinal() shifts if constants are reordered.
     */
    SUCCESS, FAILURE,
    TIMEOUT;
}
