/*
 * Shows one list row per AccountSummary, binding the summary to the row layout and formatting its
 * name and today's change by hand. Rows get click handling from a PortfolioForwarder when one was
 * given, otherwise from an OnItemClickListener field. Today's change is shown unsigned, with a
 * trend icon carrying the direction, and a zero change hides the icon and recolors the text.
 */
package com.quanorix.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.PortfolioSummaryBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

import java.util.ArrayList;

public class PortfolioSummaryAdapter extends RecyclerView.Adapter<PortfolioViewHolder> {
    private ArrayList<AccountSummary> items = new ArrayList<>();
    private OnItemClickListener listener;
    private PortfolioForwarder forwarder;

    public interface OnItemClickListener {
        void onItemClick(String accountNumber, String accountTitle, AccountSummary summary);

    }

    public PortfolioSummaryAdapter(ArrayList<AccountSummary> items, PortfolioForwarder forwarder) {
        // The list is kept by reference, so after a caller changes it the adapter's notify methods
        // must be called for rows to update.
        this.items = items;
        this.forwarder = forwarder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final PortfolioViewHolder holder, int position) {
        AccountSummary summary = items.get(position);
        PortfolioSummaryBinding binding = holder.getBinding();
        binding.setDetailsModel(summary);
        if (forwarder != null) {
            binding.setActionHandler(forwarder);
        } else {

            binding.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions are read from the holder at click time, since the position
                    // captured at bind time can be stale after rows move.
                    listener.onItemClick(items.get(holder.getAdapterPosition()).getAccountNumber(), items.get(holder.getAdapterPosition()).getName(), items.get(holder.getAdapterPosition()));
                }
            });
        }
        binding.executePendingBindings();
        binding.executePendingBindings();
        // Lowercases the name, trims it and collapses whitespace runs to one space before
        // capitalizeWords, so mixed case or doubled spaces end up in one form.
        binding.subtitleTextView.setText(FormatUtils.capitalizeWords(summary.getName().toLowerCase()
                .trim().replaceAll("\\s+", " ")));
        String changeString = FormatUtils.formatSignedCurrencyTwo(summary.getTodaysChange());
        String replaced;
        // For a non-negative change a plus sign is added unless the text is $0.00 or already
        // signed, then stripped again for display; for a negative one a minus is ensured and
        // parentheses removed, so a formatter result of ($12.50) becomes -$12.50.
        if (FormatUtils.isNonNegativeValue(summary.getTodaysChange())){
            if (!changeString.equals("$0.00") && !changeString.contains("+")){
                changeString = "+".concat(changeString);

            }
            replaced  = changeString.replace("+", "");
        }else{
            if (!changeString.equals("$0.00")){
                if (!changeString.contains("-")){
                    changeString = "-".concat(changeString);
                }
                changeString = changeString.replace("(", "");
                changeString = changeString.replace(")", "");

            }
            replaced  = changeString.replace("+", "");;
        }

        // The minus decides the icon: -$12.50 shows $12.50 with trend_down, while text without a
        // minus shows unsigned with trend_up.
        if (changeString.contains("-")) {
            replaced = changeString.replace("-", "");
            binding.priceTextView.setText(replaced);
            binding.iconImageView.setVisibility(View.VISIBLE);
            binding.iconImageView.setImageDrawable(holder.getBinding().getRoot().getResources().getDrawable(R.drawable.trend_down));


        } else {
            binding.priceTextView.setText(replaced);
            binding.iconImageView.setVisibility(View.VISIBLE);
            binding.iconImageView.setImageDrawable(holder.getBinding().getRoot().getResources().getDrawable(R.drawable.trend_up));


        }
        // A zero change hides the icon and switches the text to the edit_bg color.
        if (replaced.equals("$0.00")) {
            binding.iconImageView.setVisibility(View.GONE);
            binding.priceTextView.setTextColor(binding.priceTextView.getContext().getResources().getColor(R.color.edit_bg));

        }

    }



    @Override
    public PortfolioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PortfolioSummaryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_portfolio_summary, parent, false);
        return new PortfolioViewHolder(binding.getRoot());
    }

}
