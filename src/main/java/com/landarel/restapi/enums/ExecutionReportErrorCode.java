/*
 * Reasons a report fails: bad login, bad input or too little money.
 */
package com.landarel.restapi.enums;

/**
 * Why an execution report failed.
 */
public enum ExecutionReportErrorCode {
    INVALID_CREDENTIALS, INVALID_INPUT, INSUFFICIENT_FUNDS;
}
