/*
 * Holds one order as read from JSON, with each annotated field mapped to its key through Gson's
 * @SerializedName, plus three unannotated fields (sortKey, expanded, note) that are set through
 * direct access or setters. It is Serializable, so a whole order can travel in Intent extras
 * between the list and detail activities, including its nested pastOrderStatus list of the same
 * type. compareTo orders instances by sortKey, largest first. The display helpers turn raw fields
 * into text for the row and summary bindings, returning empty strings or zero where a field is
 * absent.
 */
package com.quanorix.orderstatus;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import com.quanorix.util.FormatUtils;

public class OrderStatus implements Comparable<OrderStatus>, Serializable,Cloneable {

    public long sortKey;

    @SerializedName("symbol")
    private String symbol;

    @SerializedName("orderType")
    private String orderType;

    /**
     * Declared as Object so the JSON value is not forced into one type; toString prints it through
     * string concatenation.
     */
    @SerializedName("cusip")
    private Object cusip;

    @SerializedName("switchSymbol")
    private String switchSymbol;

    @SerializedName("orderNumber")
    private String orderNumber;

    @SerializedName("description")
    private String description;

    /**
     * Kept as the raw JSON string; getMiscFeeValue converts it to a number on each call.
     */
    @SerializedName("miscFee")
    private String miscFee;

    @SerializedName("type")
    private String type;

    @SerializedName("executionDateTime")
    private String executionDateTime;

    @SerializedName("cancellable")
    private String cancellable;

    @SerializedName("tif")
    private String tif;

    /**
     * leaves and leavesQuantity are separate fields filled from different JSON keys; only
     * leavesQuantity has accessors.
     */
    @SerializedName("leaves")
    private double leaves;

    @SerializedName("liquidationType")
    private String liquidationType;

    @SerializedName("price")
    private String price;

    @SerializedName("action")
    private String action;

    @SerializedName("commission")
    private double commission;

    /**
     * Earlier states of this order, held as nested OrderStatus objects; they are serialized along
     * with the order when it is put in an Intent.
     */
    @SerializedName("pastOrderStatus")
    private ArrayList<OrderStatus> pastOrderStatus;

    @SerializedName("fees")
    private double fees;

    @SerializedName("trackingNumber")
    private String trackingNumber;

    @SerializedName("orderDateTime")
    private String orderDateTime;

    @SerializedName("amount")
    private double amount;

    @SerializedName("executedQuantity")
    private double executedQuantity;


    @SerializedName("accountType")
    private String accountType;

    @SerializedName("limitPrice")
    private String limitPrice;
    @SerializedName("quantity")
    private double quantity;

    @SerializedName("quantityType")
    private String quantityType;


    @SerializedName("settlementDate")
    private String settlementDate;

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("fill")
    private String fill;

    @SerializedName("primitiveOrder")
    private String primitiveOrder;

    @SerializedName("originalOrderNumber")
    private String originalOrderNumber;

    @SerializedName("goodThroughDate")
    private String goodThroughDate;

    @SerializedName("leavesQuantity")
    private double leavesQuantity;

    @SerializedName("securityType")
    private String securityType;


    @SerializedName("orderDate")
    private String orderDate;

    /**
     * hasDetailRow and detailRow are two independent flags from two JSON keys, read by
     * hasDetailRowFlag and isDetailRow respectively.
     */
    @SerializedName("hasDetailRow")
    private boolean hasDetailRow;

    @SerializedName("detailRow")
    private boolean detailRow;

    @SerializedName("status")
    private String status;

    private boolean expanded;

    @SerializedName("enteredBy")
    private String enteredBy;

    @SerializedName("interest")
    private double interest;

    @SerializedName("grossAmount")
    private double grossAmount;

    @SerializedName("principal")
    private double principal;

    /**
     * Free text set through setNote; it is not one of the annotated JSON fields.
     */
    private String note;

    public String getSettlementDate() {
        return settlementDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSwitchSymbol() {
        return switchSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTif() {
        return tif;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getNote() {
        return note;
    }

    public boolean isDetailRow() {
        return detailRow;
    }

    public boolean hasDetailRowFlag() {
        return hasDetailRow;
    }

    public boolean isExpanded() {
        return expanded;
    }

    // Orders with the larger sortKey come first.
    @Override
    public int compareTo(OrderStatus orderStatus) {

        // The two long keys are compared directly, so the sign is right for any pair of keys.
        // Example: this key 5, other key 2 gives a negative result, so this order
        // sorts first.
        return Long.compare(orderStatus.sortKey, sortKey);
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Returns accountNumber; there is no field named account.
     */
    public String getAccount() {
        return accountNumber;
    }

    public double getInterest() {
        return interest;
    }

    public double getGrossAmount() {
        return grossAmount;
    }

    public double getPrincipal() {
        return principal;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Lowercases action first, so FormatUtils.formatTitleCase receives lower-case input whatever
     * casing the server sent.
     */
    public String getDisplayAction() {
        return FormatUtils.formatTitleCase(action.toLowerCase());
    }

    public void setLeavesQuantity(double leavesQuantity) {
        this.leavesQuantity = leavesQuantity;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getCommission() {
        return commission;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setNote(String note) {
        this.note = note;
    }

    // Decodes the first kind of percent-escaped character found, lowercasing the name.
    public String getEnteredByDisplay() {
        if(FormatUtils.isNullOrEmpty(enteredBy)) {
            return "";
        } else {
            // If no escape matches, the original string comes back with its casing untouched; only
            // a matching branch lowercases. Example: "A%2EB%20C" is lowercased to "a%2eb%20c", the
            // %2e branch wins and yields "a.b%20c", so %20 stays encoded. "A%2dB" yields "a-b".
            String displayName = enteredBy;
            if(enteredBy.toLowerCase().contains("%2e")) {
                displayName = enteredBy.toLowerCase().replace("%2e",".");
            } else if (enteredBy.toLowerCase().contains("%20")) {
                displayName = enteredBy.toLowerCase().replace("%20"," ");
            }  else if (enteredBy.toLowerCase().contains("%2d")) {
                displayName = enteredBy.toLowerCase().replace("%2d","-");
            } else if (enteredBy.toLowerCase().contains("%5f")) {
                displayName = enteredBy.toLowerCase().replace("%5f","_");
            }
            return displayName;
        }

    }

    public double getExecutedQuantity() {
        return executedQuantity;
    }

    /**
     * String.replace swaps every "T" in the value, not only the first one; a null field gives "",
     * so this method never returns null.
     */
    public String getExecutionDateTimeFormatted() {
        if(executionDateTime != null) {
            return executionDateTime.replace("T"," ");
        } else {
            return "";
        }

    }

    public double getFees() {
        return fees;
    }

    /**
     * Returns "" whenever FormatUtils.isNullOrEmpty accepts fill, otherwise fill itself;
     * OrderV2Adapter compares the result with "N" using equals.
     */
    public String getFillOrEmpty() {
        if(FormatUtils.isNullOrEmpty(fill)) {
            return "";
        } else {
            return fill;
        }
    }

    public String getGoodThroughDate() {
        return goodThroughDate;
    }

    public double getLeavesQuantity() {
        return leavesQuantity;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public String getLiquidationType() {
        return liquidationType;
    }

    /**
     * Parses the stored string on every call: "2.50" gives 2.5 and null gives 0.0, while an empty
     * or non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    public double getMiscFeeValue() {
        if(miscFee != null) {
            return Double.parseDouble(miscFee);
        } else {
            return 0.0;
        }
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderDateTime() {
        return orderDateTime;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Returns the field's own list, so changes made through it alter this order.
     */
    public ArrayList<OrderStatus> getPastOrderStatus() {
        return pastOrderStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getPrimitiveOrder() {
        return primitiveOrder;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getQuantityType() {
        return quantityType;
    }

    public String getSecurityType() {
        return securityType;
    }

    /**
     * Object.clone makes a shallow copy: field values and references are copied, so the clone
     * shares the same pastOrderStatus list and cusip object with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Prints most JSON fields under a "DataItem{" prefix. It leaves out sortKey, expanded, note,
     * switchSymbol, liquidationType, quantityType, enteredBy, interest, grossAmount and principal.
     * pastOrderStatus is printed through ArrayList.toString, which calls this method on each
     * nested order.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "symbol = '" + symbol + '\'' +
                        ",orderType = '" + orderType + '\'' +
                        ",cusip = '" + cusip + '\'' +
                        ",fees = '" + fees + '\'' +
                        ",orderNumber = '" + orderNumber + '\'' +
                        ",primitiveOrder = '" + primitiveOrder + '\'' +
                        ",description = '" + description + '\'' +
                        ",miscFee = '" + miscFee + '\'' +
                        ",type = '" + type + '\'' +
                        ",executionDateTime = '" + executionDateTime + '\'' +
                        ",cancellable = '" + cancellable + '\'' +
                        ",tif = '" + tif + '\'' +
                        ",leaves = '" + leaves + '\'' +
                        ",originalOrderNumber = '" + originalOrderNumber + '\'' +
                        ",price = '" + price + '\'' +
                        ",action = '" + action + '\'' +
                        ",commission = '" + commission + '\'' +
                        ",pastOrderStatus = '" + pastOrderStatus + '\'' +
                        ",trackingNumber = '" + trackingNumber + '\'' +
                        ",orderDateTime = '" + orderDateTime + '\'' +
                        ",executedQuantity = '" + executedQuantity + '\'' +
                        ",amount = '" + amount + '\'' +
                        ",quantity = '" + quantity + '\'' +
                        ",limitPrice = '" + limitPrice + '\'' +
                        ",accountType = '" + accountType + '\'' +
                        ",hasDetailRow = '" + hasDetailRow + '\'' +
                        ",settlementDate = '" + settlementDate + '\'' +
                        ",accountNumber = '" + accountNumber + '\'' +
                        ",fill = '" + fill + '\'' +
                        ",detailRow = '" + detailRow + '\'' +
                        ",goodThroughDate = '" + goodThroughDate + '\'' +
                        ",leavesQuantity = '" + leavesQuantity + '\'' +
                        ",securityType = '" + securityType + '\'' +
                        ",orderDate = '" + orderDate + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
