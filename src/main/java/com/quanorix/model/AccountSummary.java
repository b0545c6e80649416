/*
 * Holds one account row's balances, or the combined total row, as PortfolioDataLoader parses them,
 * and is read by the summary list binding and by OverviewFragment. It is Serializable so it can
 * travel in an Intent extra, which OverviewFragment reads back under the key summary. Most values
 * are doubles that stay 0 until set; the loader fills them through setters and writes the four
 * public fields directly.
 */
package com.quanorix.model;

import java.io.Serializable;

public class AccountSummary implements Serializable {

    private String accountNumber;
    private String name;
    private double accountValue;
    private double todaysChange;
    private double buyingPower;
    /**
     * Stored as the raw response string, not parsed into a number.
     */
    private String moneyMarketFdic;
    private double cashAvailable;
    private double sma;
    /**
     * Public and without setters, so PortfolioDataLoader assigns these four fields directly.
     */
    public double moneyMarketFunds;
    public double marginFreeCash;
    public double totalAccountValue;
    public double fundsAvailable;


    public double getMoneyMarketFunds() {
        return moneyMarketFunds;
    }

    public double getTotalAccountValue() {
        return totalAccountValue;
    }

    public double getTodaysChange() {
        return todaysChange;
    }

    /**
     * Today's change as a percent of the total account value.
     */
    public double getTodaysChangePercent() {
        // The zero check returns 0 instead of dividing by zero; for example a change of 50 on a
        // total of 2000 gives 50 / 2000 * 100 = 2.5.
        return totalAccountValue == 0 ? 0 : todaysChange / totalAccountValue * 100;
    }

    public double getBuyingPower() {
        return buyingPower;
    }

    public double getCashAvailable() {
        return cashAvailable;
    }

    public double getSma() {
        return sma;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getName() {
        return name;
    }

    public double getAccountValue() {
        return accountValue;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccountValue(double accountValue) {
        this.accountValue = accountValue;
    }

    public void setTodaysChange(double todaysChange) {
        this.todaysChange = todaysChange;
    }

    public void setBuyingPower(double buyingPower) {
        this.buyingPower = buyingPower;
    }

    public void setCashAvailable(double cashAvailable) {
        this.cashAvailable = cashAvailable;
    }

    public void setSma(double sma) {
        this.sma = sma;
    }

    public void setTotalAccountValue(double totalAccountValue) {
        this.totalAccountValue = totalAccountValue;
    }

    public void setCashAvailableAmount(int cashAvailable) {
    }

    public void setMarginBalance(int marginBalance) {

    }

    public String getMoneyMarketFdic() {
        return moneyMarketFdic;
    }

    public void setMoneyMarketFdic(String moneyMarketFdic) {
        this.moneyMarketFdic = moneyMarketFdic;
    }
}
