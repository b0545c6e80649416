/*
 * Shows one holding through the data-bound layout, wires a back button that finishes the screen,
 * and wires a badge that opens the holding's contract details. The holding and the user_name extra
 * are read once in onCreate and captured by the listeners.
 */
package com.quanorix.positions;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quanorix.binding.PositionDetailBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.BaseActivity;

/**
 * Detail screen for one holding, passed in as the Serializable extra "positions". A holding held
 * away shows the contract button, which opens the holding's contract details.
 */
public class PositionDetailActivity extends BaseActivity {
    private PositionDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_position_details);
        // getExtras() returns null when the intent carries no extras, so both extras must be
        // present when the screen starts.
        final HoldingItem position = (HoldingItem) getIntent().getExtras().getSerializable("positions");
        // The user_name extra is held as authToken. It is final so the badge listener can capture
        // it for the contract fragment.
        final String authToken = getIntent().getExtras().getString("user_name");
        binding.setPosition(position);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.defaultBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows a new ContractDetailFragment, built from the token and the symbol
                // read at tap time.
                new ContractDetailFragment(authToken, position.getSymbol())
                        .show(getSupportFragmentManager(), "ContractDetailFragment");
            }
        });
    }
}
