/*
 * Mutable bean carrying the settings of one order placement, from order type, side and price to
 * four option flags and the user, runner, event and market ids it refers to. Each plain getter and
 * setter stores or returns its field with no checks, so any value, null included, can be held.
 * Side and order type can also be read or written as int codes through helpers that delegate to
 * Side and OrderType, where 1 and -1 are the only codes that decode to a constant.
 */
package com.landarel.restapi.entites;

import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.OrderType;
import com.landarel.restapi.enums.Side;

public class PlaceInstruction {
    private OrderType orderType;
    private Side side;
    private PriceSize priceSize;
    private ExchangeType exchangeType;
    /**
     * The four option flags start false, so a freshly built instance has them all off until a
     * setter runs.
     */
    private boolean acceptMidPrice = false;
    private boolean floatingOrder = false;
    /**
     * Held as text with a default of "0", not as a number, and never parsed in this class.
     */
    private String floatingSteps = "0";
    private boolean fillOrKill = false;
    private boolean fillAndKill = false;
    private String userId;
    private String runnerId;
    private String eventId;
    private String marketId;

    public String getUserId() {
        return userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRunnerId() {
        return runnerId;
    }

    public void setRunnerId(String runnerId) {
        this.runnerId = runnerId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getFloatingSteps() {
        return floatingSteps;
    }

    public void setFloatingSteps(String floatingSteps) {
        this.floatingSteps = floatingSteps;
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

    public PriceSize getPriceSize() {
        return priceSize;
    }

    public void setPriceSize(PriceSize priceSize) {
        this.priceSize = priceSize;
    }

    /**
     * Gets the side of the order as integer number
     * 
     * @return side
     */
    public int getIntTypeBySide() {
        // Side.getInt gives 1 for BACK and -1 otherwise, so an unset (null) side reads as -1, the
        // same code as LAY.
        return Side.getInt(getSide());
    }
    
    /**
     * Sets the side of the order as integer number
     * 
     * @param type
     */
    public void setSideByIntType(int type) {
        // Only 1 and -1 map to a side; any other code, such as 0, stores null here instead of
        // throwing.
        side = Side.getSideByInt(type);
    }
    
    /**
     * Gets the order type as integer number
     * 
     * @return type
     */
    public int getIntSelectionIdByOrderType() {
        // OrderType.getInt gives -1 only for UNDER, so OVER and a null order type both read as 1.
        return OrderType.getInt(getOrderType());
    }
    
    /**
     * Sets the order type by integer number
     * 
     * @param orderType
     */
    public void setOrderTypeByIntSelectionId(int orderType) {
        // Codes other than 1 and -1 leave orderType null; for example, passing 2 clears a
        // previously set OVER.
        this.orderType = OrderType.getOrderTypeByInt(orderType);
    }

    public ExchangeType getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(ExchangeType exchangeType) {
        this.exchangeType = exchangeType;
    }

    public boolean isAcceptMidPrice() {
        return acceptMidPrice;
    }

    public void setAcceptMidPrice(boolean acceptMidPrice) {
        this.acceptMidPrice = acceptMidPrice;
    }

    public boolean isFloatingOrder() {
        return floatingOrder;
    }

    public void setFloatingOrder(boolean floatingOrder) {
        this.floatingOrder = floatingOrder;
    }
    
    public boolean isFillOrKill() {
        return fillOrKill;
    }

    public void setFillOrKill(boolean fillOrKill) {
        this.fillOrKill = fillOrKill;
    }

    public boolean isFillAndKill() {
        return fillAndKill;
    }

    public void setFillAndKill(boolean fillAndKill) {
        this.fillAndKill = fillAndKill;
    }

}
