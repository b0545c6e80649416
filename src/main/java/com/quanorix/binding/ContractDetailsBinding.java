/*
 * Binds a ContractDataItem onto a detail layout of text views. mapBindings fills a 54-slot array:
 * slot 0 is the root RelativeLayout, slots 24 to 53 come from ids listed in sViewsWithIds, and the
 * rest come from the layout's binding tags. The constructor hands these views to the superclass
 * and requests a first pass. setPosition and invalidateAll set bits in mDirtyFlags and schedule a
 * rebind. executeBindings then takes and clears those bits under the lock and, if 0x1 or 0x2 is
 * set, reads every field of position and writes each one into its text view.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.positions.ContractDataItem;
import com.quanorix.util.FormatUtils;

public class ContractDetailsBinding extends PositionDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Indexes start at 24 so they don't
     * collide with the lower slots, and any added entry needs a free index below the 54 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at construction, so hasPendingBindings reports true until the first
     * executeBindings clears it. Bit 0x1 marks a new position and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;

    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 24);
        sViewsWithIds.put(R.id.tv_no_data, 25);
        sViewsWithIds.put(R.id.textView_contract_details, 26);
        sViewsWithIds.put(R.id.view1, 27);
        sViewsWithIds.put(R.id.nested_scrollv, 28);
        sViewsWithIds.put(R.id.textView1, 29);
        sViewsWithIds.put(R.id.textView3, 30);
        sViewsWithIds.put(R.id.textView5, 31);
        sViewsWithIds.put(R.id.textView7, 32);
        sViewsWithIds.put(R.id.textView9, 33);
        sViewsWithIds.put(R.id.textView11, 34);
        sViewsWithIds.put(R.id.textView13, 35);
        sViewsWithIds.put(R.id.textView15, 36);
        sViewsWithIds.put(R.id.textView17, 37);
        sViewsWithIds.put(R.id.textView19, 38);
        sViewsWithIds.put(R.id.textView21, 39);
        sViewsWithIds.put(R.id.textView23, 40);
        sViewsWithIds.put(R.id.textView25, 41);
        sViewsWithIds.put(R.id.textView27, 42);
        sViewsWithIds.put(R.id.textView29, 43);
        sViewsWithIds.put(R.id.textView31, 44);
        sViewsWithIds.put(R.id.textView33, 45);
        sViewsWithIds.put(R.id.textView35, 46);
        sViewsWithIds.put(R.id.textView37, 47);
        sViewsWithIds.put(R.id.textView39, 48);
        sViewsWithIds.put(R.id.textView41, 49);
        sViewsWithIds.put(R.id.textView43, 50);
        sViewsWithIds.put(R.id.textView45, 51);
        sViewsWithIds.put(R.id.view2, 52);
        sViewsWithIds.put(R.id.close_btn, 53);
    }


    public ContractDetailsBinding(DataBindingComponent component, View parent) {
        // The size 54 must exceed the largest index used in sViewsWithIds, which is 53.
        this(component, parent, ViewDataBinding.mapBindings(component, parent, 54, sIncludes, sViewsWithIds));
    }

    private ContractDetailsBinding(DataBindingComponent component, View view, Object[] bindings) {

        // The superclass takes the views by argument position, so the order of these array slots
        // decides which field each view lands in.
        super(component, view, 0, (Button) bindings[53], (NestedScrollView) bindings[28], (ProgressBar) bindings[24],
                (TextView) bindings[29], (TextView) bindings[5], (TextView) bindings[34], (TextView) bindings[6],
                (TextView) bindings[35], (TextView) bindings[7], (TextView) bindings[36], (TextView) bindings[8],
                (TextView) bindings[37], (TextView) bindings[9], (TextView) bindings[38], (TextView) bindings[1],
                (TextView) bindings[10], (TextView) bindings[39], (TextView) bindings[11], (TextView) bindings[40],
                (TextView) bindings[12], (TextView) bindings[41], (TextView) bindings[13], (TextView) bindings[42],
                (TextView) bindings[14], (TextView) bindings[43], (TextView) bindings[30], (TextView) bindings[15],
                (TextView) bindings[44], (TextView) bindings[16], (TextView) bindings[45], (TextView) bindings[17],
                (TextView) bindings[46], (TextView) bindings[18], (TextView) bindings[47], (TextView) bindings[19],
                (TextView) bindings[48], (TextView) bindings[2], (TextView) bindings[20], (TextView) bindings[49],
                (TextView) bindings[21], (TextView) bindings[50], (TextView) bindings[22], (TextView) bindings[51],
                (TextView) bindings[23], (TextView) bindings[31], (TextView) bindings[3], (TextView) bindings[32],
                (TextView) bindings[4], (TextView) bindings[33], (TextView) bindings[26], (TextView) bindings[25],
                (View) bindings[27], (View) bindings[52]);

        mRootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        mRootLayout.setTag(null);
        symbolText.setTag(null);
        quantityText.setTag(null);
        priceText.setTag(null);
        costText.setTag(null);
        marketValueText.setTag(null);
        gainText.setTag(null);
        gainPercentText.setTag(null);
        dayChangeText.setTag(null);
        dayChangePercentText.setTag(null);
        totalValueText.setTag(null);
        openText.setTag(null);
        highText.setTag(null);
        lowText.setTag(null);
        closeText.setTag(null);
        volumeText.setTag(null);
        averageCostText.setTag(null);
        commissionText.setTag(null);
        feeText.setTag(null);
        netText.setTag(null);
        statusText.setTag(null);
        typeText.setTag(null);
        accountText.setTag(null);
        dateText.setTag(null);

        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first pass that fills the text views.
        setRootTag(view);

        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns rather than ORs. Bit 0x2 on its own is enough, because executeBindings
            // tests 0x3, which covers both this bit and the position bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so this method reports no
        // change for any notification.
        return false;
    }


    @Override
    protected void executeBindings() {

        long dirtyFlags;

        // Copy and clear the flags under the same lock the setters use. A setPosition that arrives
        // during this pass then sets a bit that survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String contractNumber = null;
        String postTefra = null;
        String protectedPay = null;
        String maritalStatus = null;
        String issueDate = null;
        String owner = null;
        String applDate = null;
        String mppiDate = null;
        String agentId = null;
        String agentName = null;
        String valuationDate = null;
        String natCode = null;
        String insuredName = null;
        String payOut = null;
        String branchAgreement = null;
        String surrenderValue = null;
        String address = null;
        String protectedAmountToDate = null;
        String productTypeNum = null;
        String status = null;
        String guaranteedIncomeBase = null;
        String benefNames = null;
        String carrier = null;
        // Read the field once into a local, so every getter below works on the same item even if
        // setPosition replaces it mid-pass.
        ContractDataItem position = this.position;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so all 23
        // views are rewritten. There is no per-view bit, so any change refreshes everything.
        if ((dirtyFlags & 0x3L) != 0) {
            String address1 = null;
            String city = null;
            String state = null;
            String zip = null;
            // With a null position every string stays null and each view gets null text.
            if (position != null) {
                insuredName = position.getInsuredName();
                valuationDate = position.getValuationDate();
                issueDate = position.getIssueDate();
                city = position.getCity();
                maritalStatus = position.getMaritalStatus();
                benefNames = position.getBenefNames();
                branchAgreement = position.getBranchAgreement();
                status = position.getStatus();
                state = position.getState();
                protectedPay = position.getProtectedPay();
                zip = position.getZip();
                applDate = position.getApplDate();
                guaranteedIncomeBase = position.getGuaranteedIncomeBase();
                payOut = position.getPayOut();
                agentName = position.getAgentName();
                surrenderValue = position.getSurrenderValue();
                carrier = position.getCarrier();
                productTypeNum = position.getProductType();
                protectedAmountToDate = position.getProtectedAmountToDate();
                owner = position.getOwner();
                contractNumber = position.getContractNumber();
                agentId = position.getAgentId();
                natCode = position.getNatCode();
                address1 = position.getAddress1();
                mppiDate = position.getMppiDate();
                postTefra = position.getPostTefra();
            }
            // These conversions run even when position is null, so in that case FormatUtils
            // receives null inputs.
            issueDate = FormatUtils.convertRfcDate(issueDate);
            applDate = FormatUtils.convertRfcDate(applDate);
            // The address view shows address1, city, state and zip combined by joinParts, not a
            // single field.
            address = FormatUtils.joinParts(address1, city, state, zip);
            mppiDate = FormatUtils.convertRfcDate(mppiDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view's text comes from the contract value on its line, whatever the view is
            // called; for example quantityText shows postTefra and statusText shows status.
            TextViewBindingAdapter.setText(symbolText, contractNumber);
            TextViewBindingAdapter.setText(quantityText, postTefra);
            TextViewBindingAdapter.setText(priceText, protectedPay);
            TextViewBindingAdapter.setText(costText, maritalStatus);
            TextViewBindingAdapter.setText(marketValueText, issueDate);
            TextViewBindingAdapter.setText(gainText, owner);
            TextViewBindingAdapter.setText(gainPercentText, applDate);
            TextViewBindingAdapter.setText(dayChangeText, mppiDate);
            TextViewBindingAdapter.setText(dayChangePercentText, agentId);
            TextViewBindingAdapter.setText(totalValueText, agentName);
            TextViewBindingAdapter.setText(openText, valuationDate);
            TextViewBindingAdapter.setText(highText, natCode);
            TextViewBindingAdapter.setText(lowText, insuredName);
            TextViewBindingAdapter.setText(closeText, payOut);
            TextViewBindingAdapter.setText(volumeText, branchAgreement);
            TextViewBindingAdapter.setText(averageCostText, surrenderValue);
            TextViewBindingAdapter.setText(commissionText, address);
            TextViewBindingAdapter.setText(feeText, protectedAmountToDate);
            TextViewBindingAdapter.setText(netText, productTypeNum);
            TextViewBindingAdapter.setText(statusText, status);
            TextViewBindingAdapter.setText(typeText, guaranteedIncomeBase);
            TextViewBindingAdapter.setText(accountText, benefNames);
            TextViewBindingAdapter.setText(dateText, carrier);
        }
    }


    @Override
    public void setPosition(ContractDataItem contractDataItem) {
        // The field is set outside the lock and only the dirty bit is guarded. executeBindings
        // reads position after it takes the flags.
        position = contractDataItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notify observers, then schedule executeBindings, which picks up bit 0x1.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
