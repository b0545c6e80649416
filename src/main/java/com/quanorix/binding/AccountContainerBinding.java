/*
 * Gives typed access to the account-container layout's views. The public constructor lets
 * mapBindings walk the inflated tree into a seven-slot array, using sViewsWithIds to decide which
 * slot each id fills. The private constructor casts those slots into the base class fields and
 * keeps slot 0 as the root ConstraintLayout. The layout has no variables, so the dirty flag is the
 * only state, and executeBindings just clears it.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class AccountContainerBinding extends AccountContainerBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 6 because slot 0 is the root, which is why mapBindings is told 7.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.view13, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
    sViewsWithIds.put(R.id.filter_frame, 6);
  }
  private final ConstraintLayout rootLayout;

  public AccountContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AccountContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared, and then setRootTag ties this binding to the root view passed in.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty as soon as it is built, so the first rebind request goes out
    // straight away.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing is bound, and any nonzero value makes
        // hasPendingBindings report true.
        mDirtyFlags = 0x1L;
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
    // No observable fields are registered, so a change notification never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole binding step; after it, hasPendingBindings returns false
        // until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
