/*
 * Pins the rules of PlaceExecutionReport.isMissingInput, which returns null when an order's raw
 * values pass and otherwise the names of the failing inputs in a fixed order. It also pins the int
 * codes that Order, PlaceInstruction, ExchangeType and OrderStatus map to and from. Order and
 * PlaceInstruction read the same codes differently, so the two are checked side by side.
 */
package com.landarel.restapi.entites;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.OrderStatus;
import com.landarel.restapi.enums.OrderType;
import com.landarel.restapi.enums.Side;

import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * The input rules of an order and the int codes of its side, type, exchange and status.
 */
class OrderRulesTest {

	private final PlaceExecutionReport report = new PlaceExecutionReport();

	@Test
	void isMissingInputNamesEachFaultInCheckOrder() {
		assertNull(report.isMissingInput(2.0, 10, 0, 1, 1, 0, 1, -1));
		// Price 0, amount -1 and the -1 ids all fail. A sixth argument of 2 fails as exchangeType,
		// and a last argument of 0 fails as side, while the zero seventh argument is not reported
		// with them.
		assertEquals(List.of("price", "amount", "eventId", "marketId", "runnerId", "exchangeType", "side (back/lay)"),
				report.isMissingInput(0, -1, -1, -1, -1, 2, 0, 0));
		// With a sixth argument of 0, a zero seventh argument is named selectionId; with 1, as in
		// the next call, it passes.
		assertEquals(List.of("selectionId"), report.isMissingInput(2.0, 10, 1, 1, 1, 0, 0, 1));
		assertNull(report.isMissingInput(2.0, 10, 1, 1, 1, 1, 0, 1));
	}

	@Test
	void intCodesOfSideAndOrderType() {
		Order order = new Order();
		// For Order, code 0 means LAY, which reads back as -1, while code 1 reads back as 1.
		order.setSideByIntType(0);
		assertEquals(Side.LAY, order.getSide());
		assertEquals(-1, order.getIntTypeBySide());
		order.setSideByIntType(1);
		assertEquals(1, order.getIntTypeBySide());
		// With no order type, Order reports 0. Code 0 sets a type that reads back as -1, and 7
		// gives OVER.
		assertEquals(0, order.getIntSelectionIdByOrderType());
		order.setOrderTypeBySelectionId(0);
		assertEquals(-1, order.getIntSelectionIdByOrderType());
		order.setOrderTypeBySelectionId(7);
		assertEquals(OrderType.OVER, order.getOrderType());

		PlaceInstruction instruction = new PlaceInstruction();
		// A fresh PlaceInstruction reports -1 and 1 instead, and code 0 here clears both side and
		// type to null.
		assertEquals(-1, instruction.getIntTypeBySide());
		assertEquals(1, instruction.getIntSelectionIdByOrderType());
		instruction.setSideByIntType(1);
		instruction.setOrderTypeByIntSelectionId(-1);
		assertEquals(Side.BACK, instruction.getSide());
		assertEquals(OrderType.UNDER, instruction.getOrderType());
		instruction.setSideByIntType(0);
		instruction.setOrderTypeByIntSelectionId(0);
		assertNull(instruction.getSide());
		assertNull(instruction.getOrderType());
	}

	@Test
	void intCodesOfExchangeTypeAndOrderStatus() {
		for (ExchangeType type : ExchangeType.values()) {
			assertEquals(type, ExchangeType.getExchangeTypeByInt(type.getValue()));
		}
		for (OrderStatus status : OrderStatus.values()) {
			assertEquals(status, OrderStatus.getStatusByInt(status.getValue()));
		}
		// Code 2 maps to no value in either enum.
		assertNull(ExchangeType.getExchangeTypeByInt(2));
		assertNull(OrderStatus.getStatusByInt(2));
	}
}
