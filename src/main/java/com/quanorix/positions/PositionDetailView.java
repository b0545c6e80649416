package com.quanorix.positions;

import java.util.ArrayList;

/**
 * Screen side of the holdings list; PositionsPresenter drives these calls for every request.
 */
public interface PositionDetailView {
    void showLoading();

    void showMessage(String message);

    void showPositions(ArrayList<HoldingItem> positions);

    void showErrors(String[] messages);
}
