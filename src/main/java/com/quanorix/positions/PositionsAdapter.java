/*
 * Binds a list of holdings to position rows in a RecyclerView. Each row is inflated through data
 * binding and gets its HoldingItem. Today's gain or loss is shown as currency text without a sign,
 * next to an up or down trend icon. The adapter keeps a reference to the caller's list, not a
 * copy, so the owner changes that list and then notifies the adapter. Row taps go to the one
 * PositionClickListener given to setClickListener, which must be set before any row is tapped.
 */
package com.quanorix.positions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.PositionItemBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

import java.util.ArrayList;

class PositionsAdapter extends RecyclerView.Adapter<PositionViewHolder>
{

        /**
         * This is the same list object the constructor received; rows read from it at bind time
         * and again at click time.
         */
        private ArrayList<HoldingItem> positions;

        private PositionClickListener clickListener;

        PositionsAdapter(ArrayList<HoldingItem> items)
        {
            super();

            this.positions = items;

            // Stable ids are off: getItemId returns the row position, so an id would follow the
            // slot and not the holding.
            setHasStableIds(false);
        }

        @Override
        public PositionViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
        {
            PositionItemBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_position_details, parent, false);

            return new PositionViewHolder(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(PositionViewHolder holder,int position)
        {
            PositionItemBinding binding = holder.getBinding();

            binding.setPosition(positions.get(position));

            binding.getRoot().setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // The position is read when the tap happens, not captured at bind time,
                    // because rows can move after binding; NO_POSITION means the row is leaving
                    // the list, so the tap is dropped.
                    int adapterPosition = holder.getAdapterPosition();
                    if(adapterPosition == RecyclerView.NO_POSITION)
                    {
                        return;
                    }
                    clickListener.onPositionClick(positions.get(adapterPosition));
                }
            });

            binding.executePendingBindings();

            binding.executePendingBindings();

            String text = FormatUtils.formatSignedCurrencyTwo(positions.get(position).getTodayGLValue());


            // A zero value loses its plus sign here, so unless the text holds a minus, the branch
            // below hides the icon.
            if(positions.get(position).getTodayGLValue()==0)
            {
                text = text.replace("+","");
            }
            else if(text.equals("$0.00"))
            {
                    binding.valueText.setTextColor(binding.valueText.getContext().getResources()
                            .getColor(R.color.edit_bg));
            }

            // The sign is shown by the trend icon, so it is stripped from the text
            if(text.contains("+"))
            {
                text = text.replace("+","");
                binding.iconView.setVisibility(View.VISIBLE);
                binding.iconView.setImageDrawable(binding.iconView.getContext().getResources()
                .getDrawable(R.drawable.trend_up));
            }
            else if(text.contains("-"))
            {
                text = text.replace("-","");
                binding.iconView.setVisibility(View.VISIBLE);
                binding.iconView.setImageDrawable(binding.iconView.getContext().getResources()
                        .getDrawable(R.drawable.trend_down));
            }
            else
            {
                // With no sign left, the icon is removed from layout, which also clears an icon
                // left by an earlier bind of this holder.
                binding.iconView.setVisibility(View.GONE);
            }

            binding.valueText.setText(text);

        }

        /**
         * Each position gets its own view type, so RecyclerView only reuses a holder for the same
         * position index.
         */
        @Override
        public int getItemViewType(int position)
        {
            return position;
        }

        @Override
        public int getItemCount()
        {
            return positions.size();
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }
    public void setClickListener(PositionClickListener listener)
    {
        clickListener = listener;
    }

    public interface PositionClickListener
    {
        void onPositionClick(HoldingItem position);
    }
}
