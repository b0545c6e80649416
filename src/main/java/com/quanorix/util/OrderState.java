/*
 * Order-related names as plain enum constants that carry no data.
 */
package com.quanorix.util;

public enum OrderState {
    Cancelled, Open, Executed, Pending, Filled, FULL, Market, Limit, Entered, Modified
}
