/*
 * Two-way binding between the symbol search field and the view model's symbolName LiveData.
 * setViewModel, a symbolName change reported through onFieldChange, and invalidateAll each set a
 * dirty bit and request a rebind. executeBindings then snapshots the bits, re-registers the
 * LiveData observer and copies its current value into the field. Only a full rebind installs the
 * text watcher, whose listener writes typed text back into symbolName; that write notifies the
 * observer and triggers another pass.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.mobile.R;
import com.quanorix.watchlist.dialogs.DelayAutoCompleteTextView;
import com.quanorix.watchlist.viewmodel.SymbolSearchViewModel;

/**
 * Keeps searchEditText in step with viewModel.symbolName in both directions, and observes symbolName so
 * outside changes reach the field.
 */
public class ActivitySymbolSearchBinding extends SymbolSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9; slot 0 is the root FrameLayout and slot 1 the search field, which this map
        // does not list.
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.lin1, 3);
        sViewsWithIds.put(R.id.imageView6, 4);
        sViewsWithIds.put(R.id.view16, 5);
        sViewsWithIds.put(R.id.tv_recent_search, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.guideline9, 8);
        sViewsWithIds.put(R.id.no_data_tv, 9);
    }
    private final FrameLayout rootView;

    public ActivitySymbolSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySymbolSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for viewModel.symbolName. That id matches
        // updateLiveDataRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (Guideline) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[7]
            , (DelayAutoCompleteTextView) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[5]
            );
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a bit set by another thread during this
        // pass survives for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SymbolSearchViewModel viewModel = mViewModel;
        String viewModelSearchGetValue = null;
        androidx.lifecycle.MutableLiveData<String> viewModelSearch = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelSearch = viewModel.symbolName;
                }
            // Re-registering at id 0 replaces any earlier observer, so swapping view models stops
            // observing the old symbolName; a null LiveData leaves id 0 unobserved.
            updateLiveDataRegistration(0, viewModelSearch);

                if (viewModelSearch != null) {
                    viewModelSearchGetValue = viewModelSearch.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // the round trip from the watcher through symbolName does not reset the field.
            TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchGetValue);
        }
        // Only the full-rebind bit reaches this, so the watcher is installed once rather than on
        // every view model or text change.
        if ((dirtyFlags & 0x4L) != 0) {
            // push edits in the search field back into viewModel.symbolName
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchTextAttrChanged);
        }
    }
    // 0x1: viewModel.symbolName changed, 0x2: viewModel changed, 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Reads the field's current text as a String and stores it in viewModel.symbolName; when
     * either is null the edit is dropped.
     */
    private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            SymbolSearchViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelSearch = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelSearchJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSearch = viewModel.symbolName;

                viewModelSearchJavaLangObjectNull = (viewModelSearch) != (null);
                if (viewModelSearchJavaLangObjectNull) {
                    // setValue notifies the registered observer, which sets bit 0x1 through
                    // onChangeViewModelSearch and schedules another pass.
                    viewModelSearch.setValue(callbackArg_0);
                }
            }
        }
    };

    @Override
    public void setViewModel(SymbolSearchViewModel ViewModel) {
        // The field is stored before the bit is set, so the pass requested below reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    private boolean onChangeViewModelSearch(androidx.lifecycle.MutableLiveData<String> ViewModelSearch, int fieldId) {
        // The LiveData observer reports changes with fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only id 0 is ever registered, so the cast matches the MutableLiveData<String>
                // passed to updateLiveDataRegistration.
                return onChangeViewModelSearch((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since the full-rebind bit alone makes executeBindings
                // refresh every value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
