/*
 * Holds one holding's cost and gain or loss figures. HoldingsFetcher sets them from a gainLossData
 * object, turning a null value into 0.0 for openUnitCost and into an empty string for the other
 * three. It is Serializable so it can travel inside a serialized HoldingItem.
 */
package com.quanorix.positions;

import java.io.Serializable;

public class GainLossData implements Serializable {
    private double openUnitCost;
    private String costAmt;
    private String gainLossValue;
    private String gainLossPercent;

    public String getCostAmt() {
        return costAmt;
    }

    public void setOpenUnitCost(double openUnitCost) {
        this.openUnitCost = openUnitCost;
    }

    public void setCostAmt(String costAmt) {
        this.costAmt = costAmt;
    }

    public String getGainLossValue() {
        return gainLossValue;
    }

    public void setGainLossValue(String gainLossValue) {
        this.gainLossValue = gainLossValue;
    }

    public String getGainLossPercent() {
        return gainLossPercent;
    }

    public void setGainLossPercent(String gainLossPercent) {
        this.gainLossPercent = gainLossPercent;
    }

    public double getOpenUnitCost() {
        return openUnitCost;
    }
}
