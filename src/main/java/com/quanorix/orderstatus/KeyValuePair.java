/*
 * Plain holder of one string key and one string value.
 */
package com.quanorix.orderstatus;

public class KeyValuePair {

    public String key;
    public String value;
}
