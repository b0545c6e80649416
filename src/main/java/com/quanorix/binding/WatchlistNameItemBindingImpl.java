/*
 * Binds one WatchlistNameItemResponse to a row showing the list name and an icon that is visible
 * only when the item is checked. setItem stores the item, sets dirty bit 0x1 and schedules a
 * rebind, while the constructor's invalidateAll sets 0x2. executeBindings snapshots and clears the
 * bits under the lock. Then, when either bit is set, it reads the item once and writes both views.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;
import com.quanorix.watchlist.model.WatchlistNameItemResponse;

public class WatchlistNameItemBindingImpl extends WatchlistItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only view25 and guideline1 are found by id, at slots 3 and 4 of the five-slot array.
        // Slots 0 to 2 hold the root, the name text and the icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view25, 3);
        sViewsWithIds.put(R.id.guideline1, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WatchlistNameItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WatchlistNameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: the guideline in slot 4 goes first, followed by the icon, the name text and
        // view25.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(
        int localFieldId, Object object, int eventId) {
        return false;
    }

    @Override
    public void setItem(WatchlistNameItemResponse item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask that executeBindings tests, so setting any item,
            // null included, rewrites both views. notifyPropertyChanged(2) announces the change
            // under that id.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemChecked = false;
        WatchlistNameItemResponse item = this.item;
        int iconAndroidVisibilityItemCheckedVisibleInvisible = 0;
        java.lang.String itemListName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemChecked false and the name null, so the icon is made
                // invisible and the name text is set to null.
                if (item != null) {
                    // read item.isChecked()
                    itemChecked = item.isChecked();
                    // read item.getListName()
                    itemListName = item.getListName();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(itemChecked) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the icon marks a checked list
                iconAndroidVisibilityItemCheckedVisibleInvisible = itemChecked? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not it is
            // shown.
            this.icon.setVisibility(iconAndroidVisibilityItemCheckedVisibleInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemListName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
