/*
 * Six security category constants with no fields or behaviour.
 */
package com.quanorix.overview;

public enum SecurityType {
    EQUITY,
    MUTUAL_FUND,
    OPTION,
    FIXED,
    MONEY_FUND,
    CUSIP

}
