/*
 * Abstract data-binding base for a watchlist row that keeps four TextViews. It holds a
 * WatchlistItem in mViewModel, which nothing in this class assigns.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.watchlist.WatchlistItem;

public abstract class WatchlistItemBinding extends ViewDataBinding {

    protected WatchlistItem mViewModel;
    public final TextView symbolText;
    public final TextView priceText;
    public final TextView changeText;
    public final TextView percentText;


    /**
     * The three guidelines, the ImageView and the trailing View only hold their positions.
     * changeText receives the view passed as percentText, and percentText the one passed as
     * textView, so argument position, not parameter name, decides which view each field shows.
     */
    protected WatchlistItemBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   Guideline guideline2,
                                   Guideline line,
                                   Guideline guideline,
                                   ImageView imageView,
                                   TextView symbolText,
                                   TextView priceText,
                                   TextView percentText,
                                   TextView textView,
                                   View view) {
        super(bindingComponent, root, localFieldCount);
        this.symbolText = symbolText;
        this.priceText = priceText;
        this.changeText = percentText;
        this.percentText = textView;
    }
}
