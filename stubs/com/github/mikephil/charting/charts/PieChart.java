// Stand-in for MPAndroidChart's PieChart (not served on Maven Central): a plain View, since the app
// only holds one in its balances binding and calls none of its members.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pie chart view of the balances layout; it draws nothing.
 */
public class PieChart extends View {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
