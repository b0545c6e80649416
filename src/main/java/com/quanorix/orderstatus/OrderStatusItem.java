package com.quanorix.orderstatus;

/**
 * One order of an order-status reply, as the notification detail screen reads it. It is an
 * OrderDetails, so the order detail binding shows it: the action is its side, the time in force its
 * tif and the status its orderStatus. The remaining values are kept here.
 */
public class OrderStatusItem extends OrderDetails {

    public double commission;
    public String miscFee;
    public String trackingNumber;
    private String description;
    private String accountType;
    private String orderType;
    private String goodThroughDate;
    private String settlementDate;
    private double fees;

    public void setAction(String action) {
        setSide(action);
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(String status) {
        this.orderStatus = status;
    }

    public void setTimeInForce(String timeInForce) {
        setTif(timeInForce);
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setGoodThroughDate(String goodThroughDate) {
        this.goodThroughDate = goodThroughDate;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }
}
