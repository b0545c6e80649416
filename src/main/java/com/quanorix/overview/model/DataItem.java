package com.quanorix.overview.model;

/**
 * One asset or liability row: its security type, market value and share of the total, and the
 * colour that marks it.
 */
public class DataItem {

    private int securityColor;
    private String totalMarketValue;
    private String securityType;
    private String percentage;

    public DataItem(String securityType, String totalMarketValue, String percentage, int securityColor) {
        this.securityType = securityType;
        this.totalMarketValue = totalMarketValue;
        this.percentage = percentage;
        this.securityColor = securityColor;
    }

    public int getSecurityColor() {
        return securityColor;
    }

    public String getTotalMarketValue() {
        return totalMarketValue;
    }

    public String getSecurityType() {
        return securityType;
    }

    public String getPercentage() {
        return percentage;
    }
}
