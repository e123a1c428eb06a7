/*
 * Extends the inherited status and error code with the side, order type, price and size of an
 * existing order, and its runner id as a long, where Order keeps runnerId as a string. priceSize
 * starts as an empty PriceSize, while side and orderType start null.
 */
package com.landarel.restapi.entites;

import com.landarel.restapi.enums.OrderType;
import com.landarel.restapi.enums.Side;

/**
 * Model object detailing an existing order
 * 
 */
public class OrderDetails extends ExecutionReport {

	Side side;
	OrderType orderType;
	PriceSize priceSize = new PriceSize();
	private long runnerId;

	public OrderType getOrderType() {
		return orderType;
	}

	public void setOrderType(OrderType orderType) {
		this.orderType = orderType;
	}

	public PriceSize getPriceSize() {
		return priceSize;
	}

	public void setPriceSize(PriceSize priceSize) {
		this.priceSize = priceSize;
	}

	public long getRunnerId() {
		return runnerId;
	}

	public void setRunnerId(long runnerId) {
		this.runnerId = runnerId;
	}

	public Side getSide() {
		return side;
	}

	public void setSide(Side side) {
		this.side = side;
	}
}
