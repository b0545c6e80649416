package com.quanorix.orderstatus;

/**
 * An action on an order shown by the order detail binding. No member of it is read.
 */
public class OrderAction {
}
