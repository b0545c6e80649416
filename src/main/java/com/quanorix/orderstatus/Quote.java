package com.quanorix.orderstatus;

/**
 * Plain mutable quote with public fields, filled from a quote reply and shown by the order detail
 * screens. Numbers start at 0.0 and texts at null.
 */
public class Quote {

    public String symbol;
    public String shortName;
    public String longName;
    public double last;
    public double change;
    public double changePercent;
    public double ask;
    public double bid;
    public double high;
    public double low;
    public double rangeStart;
    public double rangeEnd;
    public double volume;
    public double cost;
    public double gain;
    public double gainPercent;
}
