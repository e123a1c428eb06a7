/*
 * Shares currency constants; BONUS holds the same code as EUR.
 */
package com.landarel.restapi.entites;

public interface Currency {

	public static final String EUR = "EUR";

	public static final String EUR_SYMBOL = "€";

	static final String BONUS = "EUR";
}
