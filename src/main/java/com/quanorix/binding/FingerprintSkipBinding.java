/*
 * Concrete binding for the fingerprint layout with a skip button. It binds no variables, so its
 * work ends once the views are located. mapBindings fills a seven-slot array, with the root at
 * slot 0 and the ids in sViewsWithIds at slots 1 to 6. The constructor passes these to
 * FingerprintBinding, where the view with id imageView2 becomes fingerprintImage.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class FingerprintSkipBinding extends FingerprintBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at construction, so hasPendingBindings is true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.fingerprint_iv, 3);
        sViewsWithIds.put(R.id.textView60, 4);
        sViewsWithIds.put(R.id.textView80, 5);
        sViewsWithIds.put(R.id.skip_btn, 6);
    }


    public FingerprintSkipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FingerprintSkipBinding(DataBindingComponent bindingComponent, View view, Object[] obj) {

        super(bindingComponent, view, 0, (ImageView) obj[3], (Guideline) obj[1], (ImageView) obj[2],
                (Button) obj[6], (TextView) obj[4], (TextView) obj[5]);

        rootLayout = (ConstraintLayout) obj[0];
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;

        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Any non-zero value only marks a pass as pending; no expression reads the individual
            // bits.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flags, because the layout has no bound expressions and so
            // no view changes.
            mDirtyFlags = 0L;
        }

    }
}
