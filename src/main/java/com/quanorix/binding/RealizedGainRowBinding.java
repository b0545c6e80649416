/*
 * Binds one realized gain-and-loss row laid out in a LinearLayout. mapBindings fills a 13-slot
 * array from the root and twelve id-tagged views, and the constructor passes those twelve views to
 * the superclass in its constructor order, keeping the root locally. invalidateAll sets bit 0x2,
 * hasPendingBindings reports it, and executeBindings writes no view values and only clears the
 * bit.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.gainandlosses.GainLossRow;
import com.quanorix.mobile.R;

public class RealizedGainRowBinding extends GainAndLossLongTermRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Every non-root view is found by id, in slots 1 to 12. Each index must match the cast
        // applied to that slot in the private constructor.
        sViewsWithIds.put(R.id.parent_layout_realized, 1);
        sViewsWithIds.put(R.id.txtview_date, 2);
        sViewsWithIds.put(R.id.txtview_unitcost, 3);
        sViewsWithIds.put(R.id.txtview_costbasis, 4);
        sViewsWithIds.put(R.id.txtview_qty, 5);
        sViewsWithIds.put(R.id.glpershare_unrealized_layout, 6);
        sViewsWithIds.put(R.id.imageView16, 7);
        sViewsWithIds.put(R.id.txtview_glpershare, 8);
        sViewsWithIds.put(R.id.gl_unrealized_layout, 9);
        sViewsWithIds.put(R.id.imageView17, 10);
        sViewsWithIds.put(R.id.txtview_gl, 11);
        sViewsWithIds.put(R.id.view24, 12);
    }
    /**
     * The root is held by this class rather than passed to the superclass, and it is used only to
     * clear its binding tag.
     */
    private final LinearLayout rootLayout;

    public RealizedGainRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RealizedGainRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two gain-and-loss layouts in slots 9 and 6 come first because the superclass
        // constructor takes them first; the divider view in slot 12 comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, so hasPendingBindings returns true exactly
                // until the next executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside invalidateAll makes this row
        // pending.
        return false;
    }

    @Override
    public void setItem(GainLossRow Item) {
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
