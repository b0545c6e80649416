/*
 * Fills the profile text views from a ContactInfo. setContact and setDetails each set a dirty bit,
 * notify property listeners and request a rebind. executeBindings then reads and clears the bits
 * under the lock. It writes the contact's fields only when a new contact or an invalidateAll is
 * pending and a contact is present.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.mobile.R;
import com.quanorix.model.AccountSummary;
import com.quanorix.overview.model.ContactInfo;

/**
 * Binds the account profile: the contact's name, email, address, city, zip code, country and tax
 * id. Bit 0x1 means a new contact, 0x2 a new account summary and 0x4 invalidateAll.
 */
public class ContactInfoBinding extends ContactDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 0 is the root (the refresh layout); the kept text views come from their ids.
        VIEW_IDS.put(R.id.nameText, 1);
        VIEW_IDS.put(R.id.phoneText, 2);
        VIEW_IDS.put(R.id.emailText, 3);
        VIEW_IDS.put(R.id.addressText, 4);
        VIEW_IDS.put(R.id.taxText, 5);
        VIEW_IDS.put(R.id.cityText, 6);
        VIEW_IDS.put(R.id.zipText, 7);
        VIEW_IDS.put(R.id.countryText, 8);
    }

    private AccountSummary details;
    /**
     * The constructor's invalidateAll replaces -1 with 0x4, so the first pass shows a contact only
     * if one was set before it.
     */
    private long mDirtyFlags = -1L;

    public ContactInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 is the root, and 1 to 8 are the ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout holds only the views the base class keeps; the others are passed as null.
        super(bindingComponent, root, 0, (TextView) null, (ImageView) null, (ImageView) null,
                (LinearLayout) null, (LinearLayout) null, (LinearLayout) null, (LinearLayout) null,
                (LinearLayout) null, (LinearLayout) null, (LinearLayout) null, (LinearLayout) null,
                (LinearLayout) null, (LinearLayout) null, (SwipeRefreshLayout) bindings[0],
                (TextView) bindings[1], (TextView) null, (TextView) bindings[2], (TextView) bindings[3],
                (TextView) null, (TextView) bindings[4], (TextView) null, (TextView) null,
                (TextView) bindings[5], (TextView) null, (TextView) bindings[6], (TextView) bindings[7],
                (TextView) null, (TextView) bindings[8], (TextView) null, (View) null, (View) null,
                (View) null, (View) null, (View) null, (View) null, (View) null);
        // refreshLayout is the root passed up as bindings[0]; its layout tag is cleared before
        // setRootTag stores this binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setContact(ContactInfo contact) {
        // contact is declared in ContactDetailsBinding, which this class extends.
        this.contact = contact;
        synchronized (this) {
            // OR-ing keeps any bit already set by the other setter until the next pass clears them
            // all.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first, and requestRebind then schedules executeBindings instead of
        // running it at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Kept for the screen; no view of this layout shows it.
     */
    @Override
    public void setDetails(AccountSummary details) {
        this.details = details;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs during the pass sets a
            // new bit for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContactInfo contact = this.contact;
        // 0x5 is 0x1 | 0x4, meaning a new contact or invalidateAll. With only 0x2 set, or with no
        // contact, the views keep their previous text.
        if ((dirtyFlags & 0x5L) != 0 && contact != null) {
            // The name is the first and last name joined by a space, leaving out a missing part.
            String name = contact.getFirstName() == null ? "" : contact.getFirstName();
            if (contact.getLastName() != null) {
                name = (name + " " + contact.getLastName()).trim();
            }
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.emailText, contact.getEmail());
            TextViewBindingAdapter.setText(this.addressText, contact.getAddress());
            TextViewBindingAdapter.setText(this.cityText, contact.getCity());
            TextViewBindingAdapter.setText(this.zipText, contact.getZip());
            TextViewBindingAdapter.setText(this.countryText, contact.getCountry());
            TextViewBindingAdapter.setText(this.taxText, contact.getTaxId());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of OR-ing them, and 0x4 alone is enough because
            // executeBindings tests it through 0x5.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
