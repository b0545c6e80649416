/*
 * Plain data holder for one item: two strings, two doubles and an enabled flag.
 */
package com.quanorix.home;

public class HomeItem {
    public String label, detail;
    public double amount, rate;
    public boolean enabled;
}
