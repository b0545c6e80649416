/*
 * Plain holder for one income row, keeping each amount, the month and the year as strings. The
 * four amount fields start as empty strings; month, year and total stay null until set.
 */
package com.quanorix.income;

public class IncomeEntry {

    /**
     * IncomeRequest fills this from the enclosing data element, so every lot of one element
     * carries the same total.
     */
    public String total;
    private String mmfInt = "";
    private String bondInt = "";
    private String div =  "";
    private String maturities = "";
    public String year;

    private String month ;

    public String getBondInt() {
        return bondInt;
    }

    public void setBondInt(String bondInt) {
        this.bondInt = bondInt;
    }

    public String getDiv() {
        return div;
    }

    public void setDiv(String div) {
        this.div = div;
    }

    public String getMaturities() {
        return maturities;
    }

    public void setMaturities(String maturities) {
        this.maturities = maturities;
    }

    public String getMmfInt() {
        return mmfInt;
    }

    public void setMmfInt(String mmfInt) {
        this.mmfInt = mmfInt;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
