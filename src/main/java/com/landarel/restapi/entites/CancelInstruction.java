/*
 * Names one bet to cancel by betId, the id a place report returned.
 */
package com.landarel.restapi.entites;

/**
 * Instruction to cancel the bet with betId.
 */
public class CancelInstruction {

	private String betId;

	public String getBetId() {
		return betId;
	}

	public void setBetId(String betId) {
		this.betId = betId;
	}
}
