/*
 * Binds one income entry to a row of five text views, and colors four of them red when their text
 * holds a minus sign. setQuoteModel stores the entry and sets bit 0x1. invalidateAll replaces the
 * flags with 0x2. Either bit passes the 0x3 test in executeBindings, which reads the entry's
 * strings, picks a color per field and writes text and colors to the views. The dirty-flag field
 * is shared by every method here, and each method touches it only inside a block synchronized on
 * the instance.
 */
package com.quanorix.binding;

import android.view.View;

import com.quanorix.mobile.R;

public class ColorizedFieldsBindingImpl extends QuoteHeaderBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static lookup from layout view id to a slot in the bindings array, built once per class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the four guidelines are located by id, in slots 6 to 9. Slot 0 is the root, and
        // slots 1 to 5 hold the views that carry binding expressions, which mapBindings finds by
        // their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline25, 6);
        sViewsWithIds.put(R.id.guideline26, 7);
        sViewsWithIds.put(R.id.guideline27, 8);
        sViewsWithIds.put(R.id.guideline29, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The array size of 10 must exceed the highest slot used (9). A smaller size would leave no
     * room for the guideline at slot 9.
     */
    public ColorizedFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Delegates to the private constructor so the freshly mapped array can be unpacked into
        // the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ColorizedFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go to the superclass parameters in its declared order, not in slot order. For
        // example, guideline25 sits in slot 6 but is the third view argument. The 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the bound views, once each view is held
        // in a field.
        this.changeText.setTag(null);
        this.highText.setTag(null);
        this.lastText.setTag(null);
        // The root layout (slot 0) is not passed to the superclass, so it is kept in this class's
        // own field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.symbolText.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);

        // Marks everything dirty so that the first binding pass writes the views even if no model
        // is ever set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them in one locked step. A setter that runs during binding
        // then sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanorix.income.IncomeEntry quoteModel = mQuoteModel;
        java.lang.String quoteModelBondInt = null;
        java.lang.String quoteModelMmfInt = null;
        java.lang.String quoteModelDiv = null;
        java.lang.String quoteModelMaturities = null;
        java.lang.String quoteModelMonth = null;
        boolean quoteModelMmfIntContainsMinus = false;
        boolean quoteModelDivContainsMinus = false;
        boolean quoteModelMaturitiesContainsMinus = false;
        boolean quoteModelMonthContainsMinus = false;
        int quoteModelMmfIntColor = 0;
        int quoteModelDivColor = 0;
        int quoteModelMaturitiesColor = 0;
        int quoteModelMonthColor = 0;

        // Bit 0x1 (new model) or bit 0x2 (full invalidation) starts the recomputation. With
        // neither bit set, nothing is read and nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every string stays null and every minus test stays false. The
                // views then get null text and the edit_bg color.
                if (quoteModel != null) {
                    // read quoteModel.bondInt
                    quoteModelBondInt = quoteModel.getBondInt();
                    // read quoteModel.mmfInt
                    quoteModelMmfInt = quoteModel.getMmfInt();
                    // read quoteModel.div
                    quoteModelDiv = quoteModel.getDiv();
                    // read quoteModel.maturities
                    quoteModelMaturities = quoteModel.getMaturities();
                    // read quoteModel.month
                    quoteModelMonth = quoteModel.getMonth();
                }

                // Any hyphen anywhere counts, not only a leading one. "-0.75" and "1-2" both give
                // true, while "0.75" and a null string give false.
                if (quoteModelMmfInt != null) {
                    // read quoteModel.mmfInt.contains("-")
                    quoteModelMmfIntContainsMinus = quoteModelMmfInt.contains("-");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(quoteModelMmfIntContainsMinus) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                if (quoteModelDiv != null) {
                    // read quoteModel.div.contains("-")
                    quoteModelDivContainsMinus = quoteModelDiv.contains("-");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(quoteModelDivContainsMinus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if (quoteModelMaturities != null) {
                    // read quoteModel.maturities.contains("-")
                    quoteModelMaturitiesContainsMinus = quoteModelMaturities.contains("-");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(quoteModelMaturitiesContainsMinus) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if (quoteModelMonth != null) {
                    // read quoteModel.month.contains("-")
                    quoteModelMonthContainsMinus = quoteModelMonth.contains("-");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(quoteModelMonthContainsMinus) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // negative values are shown in red
                quoteModelMmfIntColor = (quoteModelMmfIntContainsMinus) ? (getColorFromResource(changeText, R.color.red)) : (getColorFromResource(changeText, R.color.edit_bg));
                // Each color is looked up through the view it will be applied to. Here the div
                // field drives symbolText.
                quoteModelDivColor = (quoteModelDivContainsMinus) ? (getColorFromResource(symbolText, R.color.red)) : (getColorFromResource(symbolText, R.color.edit_bg));
                quoteModelMaturitiesColor = (quoteModelMaturitiesContainsMinus) ? (getColorFromResource(lastText, R.color.red)) : (getColorFromResource(lastText, R.color.edit_bg));
                quoteModelMonthColor = (quoteModelMonthContainsMinus) ? (getColorFromResource(highText, R.color.red)) : (getColorFromResource(highText, R.color.edit_bg));
        }
        // Uses the same test as the read block, so views are written only on the passes that
        // recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            // Field-to-view pairing: mmfInt goes to changeText, month to highText, maturities to
            // lastText, div to symbolText and bondInt to volumeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, quoteModelMmfInt);
            this.changeText.setTextColor(quoteModelMmfIntColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highText, quoteModelMonth);
            this.highText.setTextColor(quoteModelMonthColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastText, quoteModelMaturities);
            this.lastText.setTextColor(quoteModelMaturitiesColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbolText, quoteModelDiv);
            this.symbolText.setTextColor(quoteModelDivColor);
            // volumeText gets text only. Its color is never set here, so it keeps whatever the
            // layout gives it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeText, quoteModelBondInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setQuoteModel(com.quanorix.income.IncomeEntry QuoteModel) {
        this.mQuoteModel = QuoteModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
