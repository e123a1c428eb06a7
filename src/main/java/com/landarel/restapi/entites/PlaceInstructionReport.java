/*
 * Result of one place instruction: its status, and the betId that cancel and update instructions
 * later take to name the bet.
 */
package com.landarel.restapi.entites;

import com.landarel.restapi.enums.InstructionReportStatus;

/**
 * Reports the status of one instruction for placing a bet.
 */
public class PlaceInstructionReport {

	private InstructionReportStatus status;
	private String betId;

	public InstructionReportStatus getStatus() {
		return status;
	}

	public void setStatus(InstructionReportStatus status) {
		this.status = status;
	}

	public String getBetId() {
		return betId;
	}

	public void setBetId(String betId) {
		this.betId = betId;
	}
}
