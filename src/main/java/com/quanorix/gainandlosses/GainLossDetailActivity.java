/*
 * Shows the details of a single gain/loss row passed in through the intent. The row is bound to
 * the layout, and three trend icons are set from the text of its values. The "is_ur_realized"
 * extra then picks which of two groups of rows is shown, and the other group is hidden. Tapping
 * the content area closes the screen.
 */
package com.quanorix.gainandlosses;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quanorix.binding.GainLossBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;

public class GainLossDetailActivity extends BaseActivity {
    /**
     * Assigned in onCreate before any other use, so both visibility helpers must run only after
     * setContentView.
     */
    private GainLossBinding binding;

    /**
     * Toggles the twelve views of the unrealized layout. It is always called together with
     * setRealizedRowsVisibility and the opposite value, so only one group is shown.
     */
    void setUnrealizedRowsVisibility(int visibility) {
        binding.feeLabel.setVisibility(visibility);
        binding.netLabel.setVisibility(visibility);
        binding.unrealizedValue.setVisibility(visibility);
        binding.taxValue.setVisibility(visibility);
        binding.totalGainValue.setVisibility(visibility);
        binding.realizedLabel.setVisibility(visibility);
        binding.quantityLabel.setVisibility(visibility);
        binding.dateLabel.setVisibility(visibility);
        binding.priceValue.setVisibility(visibility);
        binding.totalLabel.setVisibility(visibility);
        binding.priceLabel.setVisibility(visibility);
        binding.dayValue.setVisibility(visibility);
    }

    /**
     * Toggles the four views of the realized layout.
     */
    void setRealizedRowsVisibility(int visibility) {
        binding.feeValue.setVisibility(visibility);
        binding.taxLabel.setVisibility(visibility);
        binding.realizedValue.setVisibility(visibility);
        binding.netValue.setVisibility(visibility);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.actvity_gain_loss_details);
        // The extras must hold a GainLossRow under "Gains&Losses". A missing bundle or a wrong
        // type fails here, before anything is shown.
        GainLossRow gainLoss = (GainLossRow) getIntent().getExtras().getSerializable("Gains&Losses");
        getIntent().getBooleanExtra("isparent_row", false);
        // When the extra is absent it defaults to 0, which selects the unrealized branch below.
        int isURRG = getIntent().getIntExtra("is_ur_realized", 0);
        binding.setGainLoss(gainLoss);

        String sTerm;
        // Each trend icon gets the text form of one value. The unrealized amount goes through the
        // signed currency formatter first, while the percent is passed as its plain String.valueOf
        // form.
        sTerm = FormatUtils.formatSignedCurrencyTwo(gainLoss.getUnrealizedGainLoss());
        FormatUtils.setTrendIcon(binding.lossIcon, sTerm);
        sTerm = gainLoss.getGainLossText();
        FormatUtils.setTrendIcon(binding.gainIcon, sTerm);
        sTerm = String.valueOf(gainLoss.getGainLossPercent());
        FormatUtils.setTrendIcon(binding.trendIcon, sTerm);
        // 0 shows the unrealized rows, anything else the realized ones
        if (isURRG == 0) {
            setRealizedRowsVisibility(View.GONE);
            setUnrealizedRowsVisibility(View.VISIBLE);
            binding.percentValue.setText(R.string.u_r_g_l);
        } else {
            setRealizedRowsVisibility(View.VISIBLE);
            setUnrealizedRowsVisibility(View.GONE);
            binding.percentValue.setText(R.string.realized_gl);
            // Proceeds are shown as their raw string form, joined with "" and not currency
            // formatted.
            binding.dateLabel.setText(gainLoss.getProceeds() + "");
            binding.taxLabel.setText(FormatUtils.convertShortDateToLong(gainLoss.getCloseDate()));
        }
        // The whole content area acts as a dismiss target.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
