package com.landarel.restapi.entites;

/**
 * Reports the status of keeping a session alive.
 */
public class TouchReport extends ExecutionReport {
}
