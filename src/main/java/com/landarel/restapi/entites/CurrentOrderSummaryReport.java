/*
 * Wraps the order list that current, reconciled and index order queries return to the caller.
 */
package com.landarel.restapi.entites;

import java.util.List;

/**
 * Reports a list of orders.
 */
public class CurrentOrderSummaryReport {

	private List<Order> currentOrders;

	public List<Order> getCurrentOrders() {
		return currentOrders;
	}

	public void setCurrentOrders(List<Order> currentOrders) {
		this.currentOrders = currentOrders;
	}
}
