/*
 * Concrete summary binding. The public constructor maps the view tree into 18 slots using
 * sViewsWithIds, and the private constructor reorders those slots into SummaryBinding's parameter
 * order. No variables are bound, so only the dirty flag changes over the binding's life.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class SummaryFragmentBinding extends SummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Seventeen ids fill slots 1 to 17, and slot 0 is the root LinearLayout, giving the 18 passed
    // to mapBindings.
    sViewsWithIds.put(R.id.linearLayout4, 1);
    sViewsWithIds.put(R.id.imageView6, 2);
    sViewsWithIds.put(R.id.textView91, 3);
    sViewsWithIds.put(R.id.summary_frag, 4);
    sViewsWithIds.put(R.id.titles_ly, 5);
    sViewsWithIds.put(R.id.textView151, 6);
    sViewsWithIds.put(R.id.header_tv, 7);
    sViewsWithIds.put(R.id.value_tv, 8);
    sViewsWithIds.put(R.id.textView149, 9);
    sViewsWithIds.put(R.id.textView150, 10);
    sViewsWithIds.put(R.id.textView152, 11);
    sViewsWithIds.put(R.id.guideline16, 12);
    sViewsWithIds.put(R.id.guideline17, 13);
    sViewsWithIds.put(R.id.guideline18, 14);
    sViewsWithIds.put(R.id.no_data_tv, 15);
    sViewsWithIds.put(R.id.recyclerView, 16);
    sViewsWithIds.put(R.id.textView128, 17);
  }
  private final LinearLayout rootLayout;

  public SummaryFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private SummaryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not in slot order. For example,
    // header_tv sits in slot 7 but is the fourth argument, and textView91 in slot 3 becomes
    // headerText. Reordering the ids above without changing these indices would hand views to the
    // wrong parameters, or fail the casts.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        );
    // The root slot must be a LinearLayout, even though the base's container field is the
    // RelativeLayout in slot 1.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The tag is cleared before setRootTag attaches this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x4 rather than 0x1, but any nonzero value counts as pending in
        // hasPendingBindings.
        mDirtyFlags = 0x4L;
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
    // Nothing observable is tracked, so field changes never mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, clearing the flags finishes the binding pass.
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set. The constructor's invalidateAll replaces that value with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
