/*
 * Click listener that stores a position and forwards each click, with that position and the
 * clicked view, to a PositionCallback. The position is fixed at construction and stays as passed
 * even if the list changes.
 */
package com.quanorix.ui.clicks;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final PositionCallback callback;
    final int position;

    public PositionClickListener(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface PositionCallback {
        void onItemClick(int position, View v);
    }
}
