package com.landarel.restapi.entites;

/**
 * Reports the status of cancelling orders.
 */
public class CancelExecutionReport extends ExecutionReport {
}
