/*
 * Carries one order's identifiers, user and account, side and type, price and size, size
 * breakdown, dates and profit figures, with plain accessors. Most amounts are strings, while
 * exposure is a BigDecimal. Four helpers translate side and order type to and from the integer
 * codes 1 and -1, plus 0 for a type that is neither OVER nor UNDER. These match the codes that
 * PlaceExecutionReport.isMissingInput accepts for side and selectionId. toString dereferences
 * status, side and priceSize, so those must be set before it is called.
 */
package com.landarel.restapi.entites;

import com.landarel.restapi.enums.ExchangeType;
import com.landarel.restapi.enums.OrderStatus;
import com.landarel.restapi.enums.OrderType;
import com.landarel.restapi.enums.Side;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Model object for an open order
 * 
 */
public class Order {

	private String betId;
	/**
	 * These four fields have package access, unlike the private fields around them, so classes in
	 * this package can set them directly.
	 */
	OrderType orderType = null;
	OrderStatus status = null;
	Side side = null;
	/**
	 * Starts as an empty PriceSize, so getPriceSize is non-null unless setPriceSize is given null.
	 */
	PriceSize priceSize = new PriceSize();
	private Date placedDate;

	/**
	 * Size figures are stored as separate strings, with no check that matched, remaining,
	 * cancelled and voided add up to the PriceSize size.
	 */
	private String sizeMatched;
	private String sizeRemaining;
	private String sizeCancelled;
	private String sizeVoided;
	private String currency;

	private String userId;
        private String username;
        private String accountId; 
	private String eventId;
	private String marketId;
	private String eventName;
	private ExchangeType exchangeType;
	/**
	 * Exposure is the one amount held as BigDecimal; size and profit figures are strings.
	 */
	private BigDecimal exposure;

	private String groupId;
	private String runnerId;
	private String selectionName;
	private String lastRunnerIndex;
	private Date matchedDate;

	private String profit;
	private String profitLoss;
	private String stopLoss;
	private String inplayType;
	/**
	 * A primitive, so it defaults to false rather than null.
	 */
	private boolean acceptMidPrice;

	/**
	 * Calls name() on status and side and reads price and size from priceSize, so each of those
	 * must be non-null or this throws NullPointerException. orderType is appended as is and may be
	 * null.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("{").append("betId=")
				.append(getBetId()).append(",").append("orderType=")
				.append(getOrderType()).append(",").append("status=")
				.append(getStatus().name()).append(",").append("side=")
				.append(getSide().name()).append(",").append("price=")
				.append(getPriceSize().getPrice()).append(",").append("size=")
				.append(getPriceSize().getSize()).append(",")
				.append("placedDate=").append(getPlacedDate()).append(",")
				.append("sizeMatched=").append(getSizeMatched()).append(",")
				.append("sizeRemaining=").append(getSizeRemaining())
				.append(",").append("sizeCancelled=").append(getSizeCancelled())
				.append(",").append("sizeVoided=").append(getSizeVoided())
				.append(",").append("}").toString();
	}

	public String getBetId() {
		return betId;
	}

	public void setBetId(String betId) {
		this.betId = betId;
	}

	public OrderType getOrderType() {
		return orderType;
	}

	public void setOrderType(OrderType orderType) {
		this.orderType = orderType;
	}

	public OrderStatus getStatus() {
		return status;
	}

	public void setStatus(OrderStatus status) {
		this.status = status;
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

	public Date getPlacedDate() {
		return placedDate;
	}

	public void setPlacedDate(Date placedDate) {
		this.placedDate = placedDate;
	}

	/**
	 * Maps BACK to 1 and anything else, including a null side, to -1; setSideByIntType reverses
	 * this.
	 */
	public int getIntTypeBySide() {
		return getSide() == Side.BACK ? 1 : -1;
	}

	/**
	 * Maps OVER to 1, UNDER to -1, and any other type or null to 0. setOrderTypeBySelectionId
	 * turns that 0 back into UNDER, so only OVER and UNDER survive a round trip.
	 */
	public int getIntSelectionIdByOrderType() {
		if (getOrderType() == OrderType.OVER) {
			return 1;
		} else if (getOrderType() == OrderType.UNDER) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * Any positive id gives OVER, while zero and negatives give UNDER, so 1 yields OVER and -1
	 * yields UNDER.
	 */
	public void setOrderTypeBySelectionId(long selectionId) {
		if (selectionId > 0) {
			this.orderType = OrderType.OVER;
		} else {
			this.orderType = OrderType.UNDER;
		}
	}

	/**
	 * Only exactly 1 gives BACK; every other value, such as -1 or 0, gives LAY.
	 */
	public void setSideByIntType(int type) {
		if (type == 1) {
			this.side = Side.BACK;
		} else {
			this.side = Side.LAY;
		}
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public ExchangeType getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(ExchangeType exchangeType) {
		this.exchangeType = exchangeType;
	}

	public BigDecimal getExposure() {
		return exposure;
	}

	public void setExposure(BigDecimal exposure) {
		this.exposure = exposure;
	}

	public String getSelectionName() {
		return selectionName;
	}

	public void setSelectionName(String selectionName) {
		this.selectionName = selectionName;
	}

	public Date getMatchedDate() {
		return matchedDate;
	}

	public void setMatchedDate(Date matchedDate) {
		this.matchedDate = matchedDate;
	}

	public String getSizeMatched() {
		return sizeMatched;
	}

	public void setSizeMatched(String sizeMatched) {
		this.sizeMatched = sizeMatched;
	}

	public String getSizeRemaining() {
		return sizeRemaining;
	}

	public void setSizeRemaining(String sizeRemaining) {
		this.sizeRemaining = sizeRemaining;
	}

	public String getSizeCancelled() {
		return sizeCancelled;
	}

	public void setSizeCancelled(String sizeCancelled) {
		this.sizeCancelled = sizeCancelled;
	}

	public String getSizeVoided() {
		return sizeVoided;
	}

	public void setSizeVoided(String sizeVoided) {
		this.sizeVoided = sizeVoided;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getRunnerId() {
		return runnerId;
	}

	public void setRunnerId(String runnerId) {
		this.runnerId = runnerId;
	}

	public String getLastRunnerIndex() {
		return lastRunnerIndex;
	}

	public void setLastRunnerIndex(String lastRunnerIndex) {
		this.lastRunnerIndex = lastRunnerIndex;
	}

	public String getProfit() {
		return profit;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}

	public String getProfitLoss() {
		return profitLoss;
	}

	public void setProfitLoss(String profitLoss) {
		this.profitLoss = profitLoss;
	}

	public String getStopLoss() {
		return stopLoss;
	}

	public void setStopLoss(String stopLoss) {
		this.stopLoss = stopLoss;
	}

	public String getInplayType() {
		return inplayType;
	}

	public void setInplayType(String inplayType) {
		this.inplayType = inplayType;
	}

	public boolean isAcceptMidPrice() {
		return acceptMidPrice;
	}

	public void setAcceptMidPrice(boolean acceptMidPrice) {
		this.acceptMidPrice = acceptMidPrice;
	}
    
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
	
}
