/*
 * Aggregates orders on one runner at one price into a single entry, keeping side, order type and
 * price from the first order and, for FUTURE orders, a running total of unmatched size. Entries
 * sort by numeric price and compare equal by price and runner id, with order type and side checked
 * only when set on the argument.
 */
package com.landarel.restapi.entites;

import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.OrderType;
import com.landarel.restapi.enums.Side;

import java.util.Objects;

public class OrderPriceContainer implements Comparable<OrderPriceContainer> {

	private String runnerId = "0";
	private String size = null;
	private String price = "0";
	private OrderType orderType = null;
	private Side side = null;

	/**
	 * Parses both prices with Double.valueOf, so ordering is numeric and ascending ("2" before
	 * "10"), and an unparsable price throws NumberFormatException.
	 */
	@Override
	public int compareTo(OrderPriceContainer o) {
		return Double.compare(Double.valueOf(price),
				Double.valueOf(o.getPrice()));
	}

	public String getRunnerId() {
		return runnerId;
	}

	public void setRunnerId(String runnerId) {
		this.runnerId = runnerId;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public OrderType getOrderType() {
		return orderType;
	}

	public void setOrderType(OrderType orderType) {
		this.orderType = orderType;
	}

	public Side getSide() {
		return side;
	}

	public void setSide(Side side) {
		this.side = side;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof OrderPriceContainer)) {
			return false;
		}
		OrderPriceContainer that = (OrderPriceContainer) obj;
		// Price and runner id must match as exact strings, so "2" and "2.0" are not equal here
		// even though compareTo ranks them the same.
		if (!Objects.equals(that.getPrice(), this.getPrice()))
			return false;
		if (!Objects.equals(that.getRunnerId(), this.getRunnerId()))
			return false;
		if (that.getOrderType() != null
				&& that.getOrderType() != this.getOrderType())
			return false;
		if (that.getSide() != null && that.getSide() != this.getSide())
			return false;
		return true;
	}

	/**
	 * Hashes only price and runnerId, the fields that equals always compares.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(price, runnerId);
	}

	/**
	 * The first call, while side is still null, fixes side, runner id, price and order type. For
	 * FUTURE a positive selectionId gives OVER and any other gives UNDER; other exchange types get
	 * null. Later calls leave those fields alone, though a null aSide keeps that first block open
	 * for the next call.
	 */
	public void addOrder(long aRunnerId, double aUnmatchedAmount,
			double aPrice, Side aSide, long aSelectionId,
			ExchangeType aExchangeType) {
		if (side == null) {
			side = aSide;
			runnerId = String.valueOf(aRunnerId);

			orderType = aExchangeType == ExchangeType.FUTURE ? aSelectionId > 0 ? OrderType.OVER
					: OrderType.UNDER
					: null;
			price = String.valueOf(aPrice);
		}
		// Size is tracked only for FUTURE: the first such call sets it and later ones add to it,
		// so 5.0 then 2.5 yields "7.5". Other exchange types never touch size, which then stays
		// null.
		if (this.size == null && aExchangeType == ExchangeType.FUTURE) {
			this.size = String.valueOf(aUnmatchedAmount);
		} else {
			if (aExchangeType == ExchangeType.FUTURE) {
				// accumulate the unmatched amount numerically
				this.size = String.valueOf(Double.valueOf(this.size) + aUnmatchedAmount);
			}
		}
	}


}
