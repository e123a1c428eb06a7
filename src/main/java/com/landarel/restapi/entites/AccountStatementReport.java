/*
 * Holds a customer's account figures as strings (a reference, the balance, the current exposure
 * and the total available) with plain accessors and no parsing or checks.
 */
package com.landarel.restapi.entites;

public class AccountStatementReport {

	/**
	 * These fields have package access, so other classes in this package can read or write them
	 * directly and bypass the setters.
	 */
	String customerRef;
	String accountBalance;
	String currentExposure;
	String totalAvailable;
	public String getCustomerRef() {
		return customerRef;
	}
	public void setCustomerRef(String customerRef) {
		this.customerRef = customerRef;
	}
	public String getAccountBalance() {
		return accountBalance;
	}
	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}
	public String getCurrentExposure() {
		return currentExposure;
	}
	public void setCurrentExposure(String currentExposure) {
		this.currentExposure = currentExposure;
	}
	public String getTotalAvailable() {
		return totalAvailable;
	}
	public void setTotalAvailable(String totalAvailable) {
		this.totalAvailable = totalAvailable;
	}
}
