/*
 * Holds the outcome of a batch of bet placements: a customer reference, overall status, error code
 * and one PlaceInstructionReport per instruction. isMissingInput validates raw placement
 * parameters and names each one that fails.
 */
package com.landarel.restapi.entites;

import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.ExecutionReportErrorCode;
import com.landarel.restapi.enums.ExecutionReportStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a status for a set of instructions for placing bets.
 * 
 * 
 */
public class PlaceExecutionReport {

	private String customerRef;
	private ExecutionReportStatus status;
	private ExecutionReportErrorCode errorCode;
	private List<PlaceInstructionReport> instructionReports;

	public String getCustomerRef() {
		return customerRef;
	}

	public void setCustomerRef(String customerRef) {
		this.customerRef = customerRef;
	}

	public ExecutionReportStatus getStatus() {
		return status;
	}

	public void setStatus(ExecutionReportStatus status) {
		this.status = status;
	}

	public ExecutionReportErrorCode getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(ExecutionReportErrorCode errorCode) {
		this.errorCode = errorCode;
	}

	public List<PlaceInstructionReport> getInstructionReports() {
		return instructionReports;
	}

	public void setInstructionReports(
			List<PlaceInstructionReport> instructionReports) {
		this.instructionReports = instructionReports;
	}

	/**
	 * Checks each parameter in turn and collects the names of those that fail. When all pass it
	 * returns null rather than an empty list, so callers test for null. Example: price 0 and side
	 * 2 with everything else valid gives ["price", "side (back/lay)"].
	 */
	public List<String> isMissingInput(double price, double amount,
			long eventId, long marketId, long runnerId, int exchangeType,
			long selectionId, int side) {

		List<String> missingInputs = new ArrayList<String>();
		if (price <= 0) {
			missingInputs.add("price");
		}
		if (amount <= 0) {
			missingInputs.add("amount");
		}
		// -1 marks an absent id; other negative or zero ids are accepted.
		if (eventId == -1) {
			missingInputs.add("eventId");
		}
		if (marketId == -1) {
			missingInputs.add("marketId");
		}
		if (runnerId == -1) {
			missingInputs.add("runnerId");
		}
		// exchangeType must be the code of FUTURE or DARKPOOL.
		if ((exchangeType == ExchangeType.FUTURE.getValue()
				|| exchangeType == ExchangeType.DARKPOOL.getValue()) == false) {
			missingInputs.add("exchangeType");
		}
		// selectionId is checked only for FUTURE and must be -1 or 1, the codes Order maps to
		// UNDER and OVER.
		if ((exchangeType == ExchangeType.FUTURE.getValue())
				&& ((selectionId == -1) || (selectionId == 1)) == false) {
			missingInputs.add("selectionId");
		}
		if (!(side == -1 || (side == 1))) {
			missingInputs.add("side (back/lay)");
		}
		if (missingInputs == null || missingInputs.isEmpty()) {
			return null;
		}
		return missingInputs;
	}
}
