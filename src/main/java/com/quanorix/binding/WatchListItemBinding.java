package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.watchlist.model.WatchListSettingModel;

public class WatchListItemBinding extends WatchListSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    // region View fields
    private final ConstraintLayout rootLayout;
    // endregion

    private long dirtyFlags = -1L;

    // region class specific methods
    static {
        // Slot 1 is left out because labelText is located by its tag.
        sViewsWithIds.put(R.id.imv_selected, 2);
        sViewsWithIds.put(R.id.view25, 3);
        sViewsWithIds.put(R.id.guideline1, 4);

    }

    public WatchListItemBinding (DataBindingComponent componentRef, View viewRef) {
        // 5 slots: 0 is the root, 1 is labelText, and 2 to 4 come from sViewsWithIds.
        this(componentRef, viewRef, ViewDataBinding.mapBindings(componentRef, viewRef, 5, sIncludes, sViewsWithIds));
    }
    private WatchListItemBinding (DataBindingComponent componentRef, View viewRef, Object[] bindingsRef) {
            // 0 observed fields; the model is plain and changes only through setModel.
            super(componentRef, viewRef, 0
                , (Guideline) bindingsRef[4]
                , (ImageView) bindingsRef[2]
                , (TextView) bindingsRef[1]
                , (View) bindingsRef[3]
                    );

        // region Bind
        this.rootLayout = (ConstraintLayout) bindingsRef[0];
        this.rootLayout.setTag(null);

        // Clears the tag that was used to locate labelText.
        this.labelText.setTag(null);
        // endregion

        setRootTag(viewRef);
        invalidateAll();
    }
    // endregion

    // region ViewDataBinding abstract methods
    @Override
    protected boolean onFieldChange ( int localFieldId, Object observableObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long inflatingDirtyFlagsRef;
        // Taking and clearing the flags under the lock keeps a change arriving mid-pass for the
        // next pass.
        synchronized (this) {
            inflatingDirtyFlagsRef = this.dirtyFlags; // Copy it before we assign 0 to it
            this.dirtyFlags = 0;
        }
        String modelNameGet = null;

        WatchListSettingModel inflatingModelRef = this.mModel;

        // ====================
        // region modelName binding

            long inflatingDirtyFlags0Ref = inflatingDirtyFlagsRef & 0x3L;
            // 0x3 means 0x1 from setModel or 0x2 from invalidateAll. A null model leaves
            // modelNameGet null, and the title is still updated with it.
            if (inflatingDirtyFlags0Ref != 0 && inflatingModelRef != null) {
                modelNameGet = inflatingModelRef.getName();
            }
        // endregion

        // ====================
        // region labelText binding

            if (inflatingDirtyFlags0Ref != 0) {
                // Bind modelNameGet to `labelText.text`
                TextViewBindingAdapter.setText(this.labelText, modelNameGet);
            }
        // endregion
    }
    // endregion

    // region ViewDataBinding dirty flag-invalidation methods

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 alone already passes the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // endregion

    // region Getters/setters/observers/etc.
    
    @Override
    public void setModel(WatchListSettingModel modelRef) {
        // Stored before the flag is raised, so the pass that follows reads the new model.
        this.mModel = modelRef;

        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so a new model rewrites the title.
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(2);

        super.requestRebind();
    }

    // endregion
}
