/*
 * Price and size pair used by place and update instructions, both held as plain doubles.
 */
package com.landarel.restapi.entites;

/**
 * The price and size of an order.
 */
public class PriceSize {

	private double price;
	private double size;

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}
}
