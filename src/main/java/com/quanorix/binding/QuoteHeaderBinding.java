/*
 * Declares a quote header binding that keeps five text views as fields and a protected IncomeEntry
 * model set through setQuoteModel; the four guidelines are not kept.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.income.IncomeEntry;

public abstract class QuoteHeaderBinding extends ViewDataBinding {

    public final TextView changeText;

    public final TextView highText;

    public final TextView lastText;

    public final TextView symbolText;

    public final TextView volumeText;

    protected IncomeEntry mQuoteModel;

    /**
     * Fields do not follow the parameter names. changeText holds quoteSymbol, lastText holds
     * quoteChange and symbolText holds quoteDetail. highText holds textView77, and volumeText
     * holds textView76.
     */
    protected QuoteHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView textView76, TextView textView77, Guideline topGuide, Guideline middleGuide, Guideline endGuide, Guideline startGuide, TextView quoteChange, TextView quoteDetail, TextView quoteSymbol) {
        super(bindingComponent, root, localFieldCount);
        this.changeText = quoteSymbol;
        this.highText = textView77;
        this.lastText = quoteChange;
        this.symbolText = quoteDetail;
        this.volumeText = textView76;
    }

    public abstract void setQuoteModel(IncomeEntry quoteModel);
}
