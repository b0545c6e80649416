/*
 * Serializable holder for one order's display fields, mostly strings and some doubles, filled
 * through setters or direct writes to the public fields. Getters return fields as stored, with two
 * exceptions: getSymbol normalizes the symbol, and getFillPrice reads fillPrice1 rather than
 * fillPrice.
 */
package com.quanorix.orderstatus;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetails implements Serializable {

    public String symbol;
    public String time;
    public String side;
    public String exchange;
    public String price;
    public String lastUpdate;
    public double fillPrice;
    public String accountNumber;
    public String tif;
    public double amount;
    public String orderStatus;
    public String orderQty;
    public String limitPrice;
    public String filledQty;
    /**
     * orderDate is the only private field, so setOrderDate and getOrderDate are the only way to
     * reach it.
     */
    private String orderDate;
    public double quantity;
    public double openQty;
    public double gain;
    public String displayName;

    public int count;
    /**
     * fillPrice1 is set by setFillPrice1 and returned by getFillPrice. The public fillPrice field
     * is separate, and no method in this class reads it.
     */
    double fillPrice1;
    public int maxRows = 100;

    public OrderDetails(){
        new ArrayList<>();
    }

    public String getAccountNumber(){
        return accountNumber;
    }

    public String getStatus(){
        return orderStatus;
    }

    /**
     * The amount as text, for callers that parse it back with Double.parseDouble.
     */
    public String getDollarAmount(){
        return String.valueOf(amount);
    }

    public void setFillPrice1(double price){
        fillPrice1 = price;
    }

    public void setCount(int count){
        this.count = count;
    }

    public void setAccountNumber(String number){
        this.accountNumber = number;
    }

    public String getSide(){
        return side;
    }

    public void setSide(String side){
        this.side = side;
    }


    public String getTime(){
        return time;
    }

    public void setTime(String time){
        this.time = time;
    }

    /**
     * Returns fillPrice1, so a value written straight to the public fillPrice field doesn't show
     * up here.
     */
    public double getFillPrice(){
        return fillPrice1;
    }

    public void setOrderQty(String qty){
        orderQty = qty;
    }

    public String getOrderQty(){
        return orderQty;
    }

    public void setLastUpdate(String update){
        lastUpdate = update;
    }

    /**
     * A null symbol gives an empty string. Otherwise every "+" is removed, so "AB+C+" comes back
     * as "ABC". The stored field itself is never changed.
     */
    public String getSymbol(){
        String symbol;
        if(this.symbol == null){
            symbol = "";
        }else{

            if(this.symbol.contains("+"))
                symbol = this.symbol.replace("+", "");
            else
                symbol = this.symbol;
        }
        return symbol;
    }

    public void setFilledQty(String qty){
        filledQty = qty;
    }

    public String getLastUpdate(){
        return lastUpdate;
    }

    public void setOrderDate(String date){
        orderDate = date;
    }

    public String getFilledQty(){
        return filledQty;
    }

    public void setPrice(String price){
        this.price = price;
    }

    public String getOrderDate(){
        return orderDate;
    }

    public void setExchange(String exchange){
        this.exchange = exchange;
    }

    public int getCount(){
        return count;
    }

    public void setLimitPrice(String price){
        limitPrice = price;
    }

    public String getPrice(){
        return price;
    }

    public void setTif(String tif){
        this.tif = tif;
    }

    public String getExchange(){
        return exchange;
    }

    public String getLimitPrice(){
        return limitPrice;
    }

    public String getTif(){
        return tif;
    }
}
