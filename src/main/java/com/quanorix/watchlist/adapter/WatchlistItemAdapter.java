/*
 * Binds watchlist quotes (QuoteDetails) to rows of row_ui_watchlist and routes taps and long
 * presses to two listeners. The mode set by setItems decides what the coloured button shows: 0 the
 * last price on a plain background, 1 the change and 2 the change percent, both on a green or red
 * background chosen by sign. Below the button, each mode writes the change and percent into
 * statusText with an up or down trend icon, greying the text and hiding the icon when the change
 * is exactly zero. A tap opens the item through WatchlistItemClickListener and a long press asks
 * DeleteSymbolListener to remove its symbol.
 */
package com.quanorix.watchlist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderStatusItemBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class WatchlistItemAdapter extends RecyclerView.Adapter<WatchlistItemViewHolder> {


    /**
     * Taken from the parent in onCreateViewHolder and read by bindChangeButton for the dark-theme
     * check, so it is already set by the time any row is bound.
     */
    Context context;

    /**
     * Only 0, 1 and 2 are handled in onBindViewHolder; any other value leaves the button and
     * status text as a recycled row last had them.
     */
    int mode;

    private List<QuoteDetails> items;

    /**
     * Both listeners are called from click handlers without null checks, so they must be
     * registered before rows can be tapped or long-pressed.
     */
    private WatchlistItemClickListener listener;

    private DeleteSymbolListener deleteListener;

    // Mode 2 shows the value as a percentage; mode 0 shows it without a coloured background
    void bindChangeButton(double value, WatchlistItemViewHolder holder, int mode) {
        // Signs, grouping commas and the dollar symbol are removed from the formatted text, so a
        // formatted "+$1,003.50" is reduced to "1003.50". In modes 1 and 2 the direction is shown
        // only by the green or red background.
        String newValue = FormatUtils.formatPrice(value);
        newValue = newValue.replace("+", "");
        newValue = newValue.replace("-", "");
        newValue = newValue.replace(",", "");
        // Mode 2: the $ is stripped before formatCurrency and any $ it returns is stripped again,
        // then % is appended, so the button reads as a bare percentage.
        if (mode == 2) {
            holder.binding.cancelButton.setText(FormatUtils.formatCurrency(newValue.replace("$", "")).replace("$", "") + "%");
        } else if (newValue.contains(".00")) {
            holder.binding.cancelButton.setText(FormatUtils.formatDollars(newValue.replace("$", "")));
        } else {
            holder.binding.cancelButton.setText(FormatUtils.formatCurrency(newValue.replace("$", "")));
        }

        // Mode 0 keeps the text readable on a transparent background by matching white or black to
        // the theme.
        if (mode == 0) {
            if (FormatUtils.isDarkTheme(context)) {
                holder.binding.cancelButton.setTextColor(Color.WHITE);
            } else {
                holder.binding.cancelButton.setTextColor(Color.BLACK);
            }
            holder.binding.cancelButton.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.binding.cancelButton.setTextColor(Color.WHITE);
            // The sign of the value passed to this method picks the colour: the change in mode 1
            // and the change percent in mode 2.
            if (FormatUtils.isNonNegativeValue(value)) {
                holder.binding.cancelButton.setBackground(holder.binding.getRoot().getContext().getDrawable(R.drawable.button_green_rectangle_bg));
            } else {
                holder.binding.cancelButton.setBackground(holder.binding.getRoot().getContext().getDrawable(R.drawable.button_red_rectangle_bg));
            }
        }

    }

    public interface WatchlistItemClickListener {
        public void watchlistItem(QuoteDetails item);
    }

    public interface DeleteSymbolListener {
        public void deleteSymbol(String symbol, int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(WatchlistItemClickListener listener) {
        this.listener = listener;

    }

    public void setDeleteListener(DeleteSymbolListener listener) {
        this.deleteListener = listener;

    }

    @Override
    public void onBindViewHolder(final WatchlistItemViewHolder holder, final int position) {

        // The data binding receives the item first; the switch below then sets the button, icon
        // and status text by hand for the current mode.
        holder.bind(items.get(position));
        // Each mode sets the trend icon back to VISIBLE before a zero change may hide it.
        switch (mode) {
            case 0:
                // Mode 0: the button shows the last price, while the icon and colour follow the
                // sign of the change and both the change and the percent in statusText drop their
                // signs.
                bindChangeButton(items.get(position).getLast(), holder, mode);
                if (FormatUtils.isNonNegativeValue(items.get(position).getChange())) {
                    holder.binding.iconImage.setImageDrawable(holder.binding.iconImage.getContext().getResources().getDrawable(R.drawable.trend_up));
                    holder.binding.statusText.setTextColor(holder.binding.statusText.getContext().getResources().getColor(R.color.green));
                } else {
                    holder.binding.iconImage.setImageDrawable(holder.binding.iconImage.getContext().getResources().getDrawable(R.drawable.trend_down));
                    holder.binding.statusText.setTextColor(holder.binding.statusText.getContext().getResources().getColor(R.color.red));
                }
                holder.binding.iconImage.setVisibility(View.VISIBLE);
                // For a change of -1.25 and a percent of -0.8 every minus sign is removed from the
                // text, leaving the direction to the red colour and the down icon.
                holder.binding.statusText.setText(FormatUtils.formatPrice(items.get(position).getChange()).replace("-", "").replace("+", "") + " (" + FormatUtils.formatFixedTwo(items.get(position).getChangePercent()).replace("-", "") + "%)");
                // Exact comparison: only a change of exactly 0.0 switches the text to the edit_bg
                // colour and hides the icon.
                if (items.get(position).getChange() == 0) {
                    holder.binding.statusText.setTextColor(holder.binding.statusText.getContext().getResources().getColor(R.color.edit_bg));
                    holder.binding.iconImage.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Mode 1: the button shows the change, the icon and colour follow the sign of the
                // change, and the percent keeps its sign.
                bindChangeButton(items.get(position).getChange(), holder, mode);
                if (FormatUtils.isNonNegativeValue(items.get(position).getChange())) {
                    holder.binding.iconImage.setImageDrawable(holder.binding.iconImage.getContext().getResources().getDrawable(R.drawable.trend_up));
                    holder.binding.statusText.setTextColor(holder.binding.statusText.getContext().getResources().getColor(R.color.green));
                } else {
                    holder.binding.iconImage.setImageDrawable(holder.binding.iconImage.getContext().getResources().getDrawable(R.drawable.trend_down));
                    holder.binding.statusText.setTextColor(holder.binding.statusText.getContext().getResources().getColor(R.color.red));
                }
                holder.binding.iconImage.setVisibility(View.VISIBLE);
                holder.binding.statusText.setText(FormatUtils.formatPrice(items.get(position).getChange()).replace("-", "").replace("+", "") + " (" + FormatUtils.formatFixedTwo(items.get(position).getChangePercent()) + "%)");
                if (items.get(position).getChange() == 0) {
                    holder.binding.statusText.setTextColor(holder.binding.statusText.getContext().getResources().getColor(R.color.edit_bg));
                    holder.binding.iconImage.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Mode 2: the button shows the change percent, while the icon and colour still
                // follow the sign of the change.
                bindChangeButton(items.get(position).getChangePercent(), holder, mode);
                if (FormatUtils.isNonNegativeValue(items.get(position).getChange())) {
                    holder.binding.iconImage.setImageDrawable(holder.binding.iconImage.getContext().getResources().getDrawable(R.drawable.trend_up));
                    holder.binding.statusText.setTextColor(holder.binding.statusText.getContext().getResources().getColor(R.color.green));
                } else {
                    holder.binding.iconImage.setImageDrawable(holder.binding.iconImage.getContext().getResources().getDrawable(R.drawable.trend_down));
                    holder.binding.statusText.setTextColor(holder.binding.statusText.getContext().getResources().getColor(R.color.red));
                }
                holder.binding.iconImage.setVisibility(View.VISIBLE);
                // Only the minus sign is stripped from the change here, so a plus sign that
                // formatPrice writes stays, unlike in modes 0 and 1.
                holder.binding.statusText.setText(FormatUtils.formatPrice(items.get(position).getChange()).replace("-", "") + " (" + FormatUtils.formatFixedTwo(items.get(position).getChangePercent()) + "%)");
                if (items.get(position).getChange() == 0) {
                    holder.binding.statusText.setTextColor(holder.binding.statusText.getContext().getResources().getColor(R.color.edit_bg));
                    holder.binding.iconImage.setVisibility(View.GONE);
                }
                break;
        }

        // The symbol comes from the holder's position at the time of the press, but the position
        // reported is the one captured when the row was bound.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteListener.deleteSymbol(items.get(holder.getAdapterPosition()).getSymbol(), position);
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.watchlistItem(items.get(holder.getAdapterPosition()));
            }
        });

        // The button has its own handlers because it takes the touch itself; these repeat the
        // row's tap and long press so both gestures also work on it.
        holder.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.watchlistItem(items.get(holder.getAdapterPosition()));
            }
        });

        holder.binding.cancelButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteListener.deleteSymbol(items.get(holder.getAdapterPosition()).getSymbol(), position);
                return true;
            }
        });
    }

    public WatchlistItemAdapter() {
        items = new ArrayList<>();
    }

    /**
     * The mode is stored before notifyDataSetChanged so that every rebind uses it; changing the
     * mode takes a call to setItems.
     */
    public void setItems(List<QuoteDetails> orderItems, int modeSelected) {
        this.mode = modeSelected;
        items.clear();
        items.addAll(orderItems);
        notifyDataSetChanged();
    }

    @Override
    public WatchlistItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderStatusItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_ui_watchlist, parent, false);
        context = parent.getContext();
        return new WatchlistItemViewHolder(binding.getRoot());
    }

}
