/*
 * Base for reports on an order action, giving each subclass a status and an optional error code
 * alongside its own fields.
 */
package com.landarel.restapi.entites;

import com.landarel.restapi.enums.ExecutionReportErrorCode;
import com.landarel.restapi.enums.ExecutionReportStatus;

/**
 * Abstract base class for reporting the status of making a bet.
 * 
 * 
 */
public abstract class ExecutionReport {

	private ExecutionReportErrorCode executionReportErrorCode = null;

	/**
	 * Starts as FAILURE with no error code, so a report that is never filled in reads as failed.
	 */
	private ExecutionReportStatus executionReportStatus = ExecutionReportStatus.FAILURE;

	public ExecutionReportErrorCode getExecutionReportErrorCode() {
		return executionReportErrorCode;
	}

	public void setExecutionReportErrorCode(
			ExecutionReportErrorCode executionReportErrorCode) {
		this.executionReportErrorCode = executionReportErrorCode;
	}

	public ExecutionReportStatus getExecutionReportStatus() {
		return executionReportStatus;
	}

	public void setExecutionReportStatus(
			ExecutionReportStatus executionReportStatus) {
		this.executionReportStatus = executionReportStatus;
	}
}
