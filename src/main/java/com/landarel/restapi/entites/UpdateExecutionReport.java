package com.landarel.restapi.entites;

/**
 * Reports the status of updating orders.
 */
public class UpdateExecutionReport extends ExecutionReport {
}
