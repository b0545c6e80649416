/*
 * Holds one notification row and fills it from a NotificationItem, building a summary line from
 * the comma-separated details text.
 */
package com.quanorix.notifications;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.NotificationBinding;
import com.quanorix.util.FormatUtils;

public class NotificationViewHolder extends RecyclerView.ViewHolder {
    private NotificationBinding binding;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        // Fetches the binding already tied to the inflated row view.
        binding = DataBindingUtil.bind(itemView);
    }


    void bind(NotificationItem item) {
        binding.setModel(item);
        try {
            // Field 1 is read as the action and field 2 as the symbol. For example, "x,Action:
            // BUY,Symbol: ABC" gives action "buy" before formatting and symbol " ABC". Null
            // details or fewer than three fields throw, and the row falls back to the account-only
            // text.
            String detailsArray[] = item.getDetails().split(",");
            String action = detailsArray[1].replace("Action:", "").toLowerCase().trim();
            String symbol = detailsArray[2].replace("Symbol:", "");
            action = FormatUtils.formatTitleCase(action);
            action = FormatUtils.describeTradeAction(action);
            binding.timeText.setText(action + " " + symbol + " - Account " + item.getAccountNumber());
        } catch (Exception ignored) {
            binding.timeText.setText("Account " + item.getAccountNumber());
        }
        // Applies the model now so a recycled row does not show the previous item's values.
        binding.executePendingBindings();
    }
}
