/*
 * Connects the search input to viewModel.symbolName in both directions. setViewModel and LiveData
 * changes set dirty bits and request a rebind. executeBindings re-registers the LiveData in
 * observed slot 0 and copies its value into searchInput; on a full rebind it also attaches
 * searchWatcher, which writes edits back with setValue. A LiveData change reaches this binding
 * through onFieldChange, whose onSearchChanged sets bit 0x1.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.mobile.R;
import com.quanorix.watchlist.dialogs.DelayAutoCompleteTextView;
import com.quanorix.watchlist.viewmodel.SymbolSearchViewModel;

/**
 * Two-way binds viewModel.symbolName to searchInput. The LiveData value is pushed into the view, and
 * the user's edits are pushed back through searchWatcher.
 */
public class WatchlistSearchBindingImpl extends WatchlistSearchBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2–7 are found by id. Slot 1, searchInput, is found by its binding tag, and slot 0 is
     * the root FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cancel_btn, 2);
        sViewsWithIds.put(R.id.view16, 3);
        sViewsWithIds.put(R.id.swiperefresh, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.guideline9, 6);
        sViewsWithIds.put(R.id.no_data_tv, 7);
    }
    private final FrameLayout rootFrame;
    /**
     * Runs when searchInput's text changes after the watcher is attached; with no view model or a
     * null symbolName the edit is dropped.
     */
    private InverseBindingListener searchWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.symbolName
            java.lang.String searchText = TextViewBindingAdapter.getTextString(searchInput);
            MutableLiveData<java.lang.String> viewModelSearch = null;
            boolean viewModelSearchJavaLangObjectNull = false;
            SymbolSearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // Each step is null-checked, so an edit typed before setViewModel does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearch = viewModel.symbolName;

                viewModelSearchJavaLangObjectNull = (viewModelSearch) != (null);
                if (viewModelSearchJavaLangObjectNull) {
                    // setValue updates the LiveData at once. If it is observed, onSearchChanged
                    // then dirties bit 0x1, and the rebind's setText finds the same text and
                    // leaves the view alone, which ends the round trip.
                    viewModelSearch.setValue(((java.lang.String) searchText));
                }
            }
        }
    };
    // dirty flag: 0x1 viewModel.symbolName, 0x2 viewModel, 0x4 rebind all
    private long dirtyFlags = -1L;

    public WatchlistSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0, searchInput at 1 and id-mapped views at 2–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WatchlistSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local slot 0, which holds viewModel.symbolName.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (Guideline) bindings[6]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[5]
            , (DelayAutoCompleteTextView) bindings[1]
            , (SwipeRefreshLayout) bindings[4]
            , (View) bindings[3]
            );
        // Clears the binding tags of the root and the input once the references are held;
        // invalidateAll then schedules the full pass that also attaches the watcher.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that attaches the text watcher.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id returns false and causes no rebind.
        switch (localFieldId) {
        case 0 :
            return onSearchChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes ViewDataBinding request a rebind; other field ids are ignored.
     */
    private boolean onSearchChanged(MutableLiveData<java.lang.String> ViewModelSearch, int fieldId) {
        // 0 is the id for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SymbolSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen in one lock, so a change arriving during the pass dirties the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SymbolSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchValue = null;
        MutableLiveData<java.lang.String> viewModelSearch = null;

        // Any of the three bits means viewModel.symbolName is fetched again, so a swapped view model
        // is picked up.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelSearch = viewModel.symbolName;
                }
                // Moves observation to the current LiveData, and passing null for a missing model
                // stops observing the previous one. LiveData updates are observed only once a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelSearch);


                if (viewModelSearch != null) {
                    viewModelSearchValue = viewModelSearch.getValue();
                }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
        // pushing back the user's own edit does not reset the cursor or loop through the watcher.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs after setText, so the first value written into the input does not trigger the
            // watcher. setTextWatcher replaces any earlier listener, so repeated full rebinds do
            // not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchWatcher);
        }
    }
}
