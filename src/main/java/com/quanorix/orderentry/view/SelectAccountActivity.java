/*
 * Hosts account selection for order entry. On first creation it adds SelectAccountFragment to
 * base_container, and it receives account type, order type and time-in-force picks from bottom
 * sheets. Each pick is forwarded to the fragment tagged OrderEntryFragment. That fragment must be
 * attached when a pick arrives, because the lookup result is used without a null check.
 */
package com.quanorix.orderentry.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.quanorix.bottomsheets.AccountTypeSheet;
import com.quanorix.bottomsheets.OrderTypeSheet;
import com.quanorix.bottomsheets.TimeInForceSheet;
import com.quanorix.util.BaseActivity;

public class SelectAccountActivity extends BaseActivity implements OrderTypeSheet.OnOrderTypeListener,
        TimeInForceSheet.OnTimeInForceListener, AccountTypeSheet.OnAccountTypeListener {


    @Override
    public void onAccountTypeSelected(int accountType) {
        // The tag matches the one SearchSymbolFragment uses when it opens order entry.
        OrderEntryFragment orderEntryFragment = (OrderEntryFragment) getSupportFragmentManager().findFragmentByTag("OrderEntryFragment");
        orderEntryFragment.setAccountType(accountType);
    }

    @Override
    public void onOrderTypeSelected(int orderType) {
        OrderEntryFragment orderEntryFragment = (OrderEntryFragment) getSupportFragmentManager().findFragmentByTag("OrderEntryFragment");
        orderEntryFragment.setOrderType(orderType);
    }

    @Override
    public void onTimeInForceSelected(int tif) {
        OrderEntryFragment orderEntryFragment = (OrderEntryFragment) getSupportFragmentManager().findFragmentByTag("OrderEntryFragment");
        orderEntryFragment.setTimeInForce(tif);
    }

    void showAccountList() {
        SelectAccountFragment fragmentAddAccount = new SelectAccountFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(com.quanorix.mobile.R.id.base_container, fragmentAddAccount);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, com.quanorix.mobile.R.layout.activity_account_list);
        // After recreation the fragment manager restores the fragment itself, so adding it only on
        // a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            showAccountList();
        }
    }
}
