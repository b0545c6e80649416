package com.quanorix.gainandlosses;

import java.util.Comparator;

/**
 * Orders entries by symbol with case-sensitive String.compareTo; a null symbol throws
 * NullPointerException.
 */
public class GainLossSymbolComparator implements Comparator<GainLossEntry> {

    @Override
    public int compare(GainLossEntry o1, GainLossEntry o2) {
        return o1.getSymbol().compareTo(o2.getSymbol());
    }
}
