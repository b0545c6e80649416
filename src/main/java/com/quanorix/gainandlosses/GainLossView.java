package com.quanorix.gainandlosses;

import java.util.ArrayList;

/**
 * Screen callbacks to show entry lists, one entry's detail, or messages.
 */
public interface GainLossView {
    void showEntries(ArrayList<GainLossEntry> entries);
    void showDetail(GainLossEntry entry);
    void showMessage(String message);
}
