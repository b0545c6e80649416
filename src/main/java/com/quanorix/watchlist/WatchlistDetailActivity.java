package com.quanorix.watchlist;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quanorix.binding.WatchlistItemBinding4;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.util.BaseActivity;

/**
 * Quote of one symbol, as handed over under "watchlist_item" by the watchlist, the symbol search
 * and the gains and losses detail.
 */
public class WatchlistDetailActivity extends BaseActivity {

    private WatchlistItemBinding4 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_watchlist_detail);

        QuoteDetails item = (QuoteDetails) getIntent().getExtras().getSerializable("watchlist_item");
        binding.setItem(item);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
