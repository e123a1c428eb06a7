/*
 * Names an existing bet by betId together with its new price and size. The tests see the new size
 * as sizeRemaining.
 */
package com.landarel.restapi.entites;

/**
 * Instruction to give the bet with betId a new price and size.
 */
public class UpdateInstruction {

	private String betId;
	private PriceSize priceSize;

	public String getBetId() {
		return betId;
	}

	public void setBetId(String betId) {
		this.betId = betId;
	}

	public PriceSize getPriceSize() {
		return priceSize;
	}

	public void setPriceSize(PriceSize priceSize) {
		this.priceSize = priceSize;
	}
}
