package com.quanorix.gainandlosses;

import java.util.ArrayList;

/**
 * Screen callbacks to add gain/loss entries, clear the list, show errors.
 */
public interface GainLossListView {

    void addEntries(ArrayList<GainLossEntry> entries);
    void addEntry(GainLossEntry entry);
    void clear();
    void showError(String message);
}
