/*
 * Holds one account's balance figures as Gson fills them from a JSON reply, each field from the
 * key named in its @SerializedName. Every value is a double except accountNumber. Gson only sets
 * the fields it finds, so a key missing from the reply leaves its double at 0.0 and accountNumber
 * null. Callers read three balances through getters, and every other value is visible only through
 * toString. Renaming a Java field is harmless, but changing the text in an annotation changes
 * which JSON key fills that field.
 */
package com.quanorix.positions;

import com.google.gson.annotations.SerializedName;

public class AccountBalanceItem {

    /**
     * Returned as read from the adjustedMarginFreecash key, with no rounding and no fallback
     * beyond Gson's 0.0 default.
     */
    public double getAdjustedMarginFreecash() {
        return adjustedMarginFreecash;
    }

    /**
     * Comes from the cashAvailable key and is 0.0 when the reply lacks it.
     */
    public double getCashAvailable() {
        return cashAvailable;
    }

    /**
     * Comes from the marginBalance key and, like the others, is 0.0 when it is absent.
     */
    public double getMarginBalance() {
        return marginBalance;
    }

    /**
     * Builds a debugging string of name = 'value' pairs with each value quoted. Two labels print
     * the JSON key instead of the field name: marginCallTotal appears as madoubleCallTotal and
     * achDeposit as doubleernalACHDeposit, so a log search by field name misses them. Doubles
     * print in Java's default form, for example 1500.0, or 1.0E7 for ten million.
     */
    @Override
    public String toString() {
        return "DataItem{" +
                "mmktInterest = '" + mmktInterest + '\'' +
                ",marginStartingValue = '" + marginStartingValue + '\'' +
                ",moneyReductionAmount = '" + moneyReductionAmount + '\'' +
                ",openOptionSaleMargin = '" + openOptionSaleMargin + '\'' +
                ",creditInterest = '" + creditInterest + '\'' +
                ",marginHaircut = '" + marginHaircut + '\'' +
                ",openBuyMargin = '" + openBuyMargin + '\'' +
                ",cdmPendingCash = '" + cdmPendingCash + '\'' +
                ",backUpWitholding = '" + backUpWitholding + '\'' +
                ",marginSumConstradoubles = '" + marginSumConstradoubles + '\'' +
                ",doubleernalACHDeposit = '" + achDeposit + '\'' +
                ",marginFreeCash = '" + marginFreeCash + '\'' +
                ",amaPendingDebit = '" + amaPendingDebit + '\'' +
                ",madoubleCallTotal = '" + marginCallTotal + '\'' +
                ",marginCheckDeposit = '" + marginCheckDeposit + '\'' +
                ",externalACHDeposit = '" + externalACHDeposit + '\'' +
                ",cashAvailable = '" + cashAvailable + '\'' +
                ",mmktBalance = '" + mmktBalance + '\'' +
                ",cdmPendingMargin = '" + cdmPendingMargin + '\'' +
                ",accountNumber = '" + accountNumber + '\'' +
                ",fedCallTotal = '" + fedCallTotal + '\'' +
                ",totalAvailableFundsWithdrawal = '" + totalAvailableFundsWithdrawal + '\'' +
                ",cashStartingValue = '" + cashStartingValue + '\'' +
                ",queuedBuyCash = '" + queuedBuyCash + '\'' +
                ",queuedBuyMargin = '" + queuedBuyMargin + '\'' +
                ",tdBalance = '" + tdBalance + '\'' +
                ",openShortSaleMargin = '" + openShortSaleMargin + '\'' +
                ",openBuyCash = '" + openBuyCash + '\'' +
                ",totalAvailableFundsWithdrawalWithInterest = '" + totalAvailableFundsWithdrawalWithInterest + '\'' +
                ",adjustedMarginFreecash = '" + adjustedMarginFreecash + '\'' +
                ",cashSumConstradoubles = '" + cashSumConstradoubles + '\'' +
                ",debitInterest = '" + debitInterest + '\'' +
                ",freeBalance = '" + freeBalance + '\'' +
                ",checkDeposit = '" + checkDeposit + '\'' +
                ",sdBalance = '" + sdBalance + '\'' +
                "}";
    }

    /**
     * Each double below keeps Java's 0.0 default unless the reply carries a numeric value for its
     * key.
     */
    @SerializedName("mmktInterest")
    private double mmktInterest;

    @SerializedName("marginStartingValue")
    private double marginStartingValue;

    @SerializedName("moneyReductionAmount")
    private double moneyReductionAmount;

    @SerializedName("openOptionSaleMargin")
    private double openOptionSaleMargin;

    @SerializedName("creditInterest")
    private double creditInterest;

    @SerializedName("marginHaircut")
    private double marginHaircut;

    @SerializedName("openBuyMargin")
    private double openBuyMargin;

    @SerializedName("cdmPendingCash")
    private double cdmPendingCash;

    @SerializedName("backUpWitholding")
    private double backUpWitholding;

    @SerializedName("marginSumConstradoubles")
    private double marginSumConstradoubles;

    @SerializedName("tdBalance")
    private double tdBalance;

    @SerializedName("queuedBuyCash")
    private double queuedBuyCash;

    @SerializedName("marginFreeCash")
    private double marginFreeCash;

    @SerializedName("checkDeposit")
    private double checkDeposit;

    @SerializedName("amaPendingDebit")
    private double amaPendingDebit;

    /**
     * Filled from the key madoubleCallTotal, not from a key named marginCallTotal, so a reply that
     * uses the latter leaves this field at 0.0.
     */
    @SerializedName("madoubleCallTotal")
    private double marginCallTotal;

    @SerializedName("totalAvailableFundsWithdrawal")
    private double totalAvailableFundsWithdrawal;

    @SerializedName("mmktBalance")
    private double mmktBalance;

    @SerializedName("externalACHDeposit")
    private double externalACHDeposit;

    @SerializedName("marginCheckDeposit")
    private double marginCheckDeposit;

    @SerializedName("cashAvailable")
    private double cashAvailable;

    @SerializedName("marginBalance")
    private double marginBalance;

    @SerializedName("openShortSaleMargin")
    private double openShortSaleMargin;

    @SerializedName("openBuyCash")
    private double openBuyCash;

    @SerializedName("totalAvailableFundsWithdrawalWithInterest")
    private double totalAvailableFundsWithdrawalWithInterest;

    @SerializedName("adjustedMarginFreecash")
    private double adjustedMarginFreecash;

    /**
     * Filled from the key doubleernalACHDeposit. It is separate from externalACHDeposit, which has
     * its own key and field.
     */
    @SerializedName("doubleernalACHDeposit")
    private double achDeposit;

    @SerializedName("cashStartingValue")
    private double cashStartingValue;

    @SerializedName("queuedBuyMargin")
    private double queuedBuyMargin;

    @SerializedName("cashSumConstradoubles")
    private double cashSumConstradoubles;

    @SerializedName("fedCallTotal")
    private double fedCallTotal;

    @SerializedName("debitInterest")
    private double debitInterest;

    @SerializedName("freeBalance")
    private double freeBalance;

    @SerializedName("cdmPendingMargin")
    private double cdmPendingMargin;

    @SerializedName("sdBalance")
    private double sdBalance;

    /**
     * The only non-numeric field. Gson leaves it null when the key is absent, and toString then
     * prints it as 'null'.
     */
    @SerializedName("accountNumber")
    private String accountNumber;
}
