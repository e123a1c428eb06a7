/*
 * Checks how one price level gathers orders. For futures, the sizes add up while the runner,
 * price, side and order type come from the first order; for darkpool orders, size and type stay
 * null. It also pins that ordering reads prices as numbers while equality compares them as text.
 */
package com.landarel.restapi.entites;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.OrderType;
import com.landarel.restapi.enums.Side;

import org.junit.jupiter.api.Test;

/**
 * Aggregation of orders at one price.
 */
class OrderPriceContainerTest {

	@Test
	void futureOrdersAddUpTheirSizeAndKeepTheFirstOrder() {
		OrderPriceContainer container = new OrderPriceContainer();
		// The arguments read as runner, size, price, side, type code and exchange. Adding 2.5 to
		// 5.0 gives size 7.5, and the second order's runner, price 3.0, LAY side and code 1 are
		// ignored in favour of the first order's.
		container.addOrder(5001, 5.0, 2.0, Side.BACK, -1, ExchangeType.FUTURE);
		container.addOrder(5002, 2.5, 3.0, Side.LAY, 1, ExchangeType.FUTURE);
		assertEquals("7.5", container.getSize());
		assertEquals("5001", container.getRunnerId());
		assertEquals("2.0", container.getPrice());
		assertEquals(Side.BACK, container.getSide());
		// Code -1 on the first order gives UNDER.
		assertEquals(OrderType.UNDER, container.getOrderType());
	}

	@Test
	void darkpoolOrdersLeaveSizeAndOrderTypeUnset() {
		OrderPriceContainer container = new OrderPriceContainer();
		container.addOrder(5001, 5.0, 2.0, Side.BACK, 1, ExchangeType.DARKPOOL);
		assertNull(container.getSize());
		assertNull(container.getOrderType());
	}

	@Test
	void ordersByNumericPriceAndEqualsByTextAndSetFields() {
		OrderPriceContainer two = new OrderPriceContainer();
		two.setPrice("2.0");
		OrderPriceContainer ten = new OrderPriceContainer();
		ten.setPrice("10");
		// Numeric comparison puts 2.0 before 10, whereas a text comparison would put 10 first.
		assertTrue(two.compareTo(ten) < 0);

		OrderPriceContainer over = new OrderPriceContainer();
		over.addOrder(5001, 1, 2.0, Side.BACK, 1, ExchangeType.FUTURE);
		OrderPriceContainer any = new OrderPriceContainer();
		any.setRunnerId("5001");
		any.setPrice("2.0");
		// Equality depends on which side calls equals: over accepts any, yet any rejects over.
		// Because prices compare as text, changing 2.0 to 2 breaks the match.
		assertEquals(over, any);
		assertNotEquals(any, over);
		any.setPrice("2");
		assertNotEquals(over, any);
	}
}
