/*
 * Abstract base for a data-binding class over a layout that shows one ActivityItem. A concrete
 * subclass calls the constructor with the inflated views and implements setContractActivity. The
 * constructor keeps ten of the passed views as public fields, and each field takes the argument in
 * its own position, not the argument whose name matches.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.activity.ActivityItem;

public abstract class ContractActivityBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final TextView nameView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView changeView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final ConstraintLayout topLayout;
    /**
     * The constructor leaves this null, and only a subclass gives it a value.
     */
    protected ActivityItem contractActivity;

    protected ContractActivityBinding(Object bindingComponent, View view, int localFieldCount, TextView nameTextView, ConstraintLayout bottomLeftLayout, ConstraintLayout bottomRightLayout, TextView statusTitleTxt,
                                      Guideline horStart, Guideline horEnd, Guideline vertTop, Guideline vertBottom, Guideline vertMiddle, Guideline horMiddle, TextView statusText, ImageView statusIcon, TextView statusSubtitleTxt, TextView bottomLeftTitle,
                                      TextView bottomLeftSubtitle, TextView bottomRightTitle, TextView bottomRightSubtitle, TextView titleRight, TextView timelineText,
                                      TextView subtitleRight, TextView sizeTextView, ConstraintLayout contentLayout, TextView footerText, View timelineDivider,
                                      TextView footerSubtext, View verticalDivider) {
        // Pairings follow argument order, not names: topLayout receives bottomLeftLayout,
        // bottomLayout receives bottomRightLayout and statusView receives sizeTextView. Renaming a
        // parameter therefore changes nothing, but reordering the arguments moves views between
        // fields.
        super(bindingComponent, view, localFieldCount);
        this.nameView = nameTextView;
        this.topLayout = bottomLeftLayout;
        this.bottomLayout = bottomRightLayout;
        this.titleView = statusTitleTxt;
        this.subtitleView = bottomLeftSubtitle;
        this.valueView = bottomRightTitle;
        this.priceView = statusSubtitleTxt;
        this.changeView = bottomLeftTitle;
        this.statusView = sizeTextView;
        this.contentLayout = contentLayout;
    }

    public abstract void setContractActivity(ActivityItem contractActivity);
}
