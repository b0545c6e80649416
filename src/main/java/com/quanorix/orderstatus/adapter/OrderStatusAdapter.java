/*
 * Binds a list of OrderStatus records to three card layouts in a RecyclerView. getItemViewType
 * maps each order's note to a type code, and onCreateViewHolder inflates the matching card into
 * one of three holders. onBindViewHolder then fills the card, first through data binding and then
 * with hand-set texts, visibilities and highlights. Every bind reads the shared list and filter
 * string, which setOrders can swap. Highlighted views have their first color saved in
 * defaultColors, so recycled cards can get it back.
 */
package com.quanorix.orderstatus.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.quanorix.binding.AbstractOrderStatusBinding;
import com.quanorix.binding.OrderStatusBinding7;
import com.quanorix.binding.OrderStatusDetailBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.OrderStatus;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.OrderState;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class OrderStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	ArrayList <OrderStatus> 		orders;
	
	/**
	 * Type codes returned by getViewTypeForStatus; the switches in onCreateViewHolder and
	 * onBindViewHolder use the literals 0, 1 and 2, so these values must stay in step with them.
	 */
	int 					typeEntered 	= 0,
							typeExecuted 	= 1,
							typeCancelled 	= 2;
	/**
	 * Compared only against Filled when an entered card is bound; it must be non-null by then or
	 * equalsIgnoreCase throws.
	 */
	private String			statusFilter;

	/**
	 * Original colors of highlighted views; the weak keys mean a view dropped by the RecyclerView
	 * is not kept reachable through this map.
	 */
	private final Map<TextView, ColorStateList> defaultColors = new WeakHashMap<>();

	// Constructor
	public OrderStatusAdapter(ArrayList<OrderStatus> aOrders, String filter) {
		orders = aOrders;
		statusFilter = filter;
	}

	@Override
	public int getItemCount() {
		return orders.size();
	}

	// Method to get a distinct view type based on various order states
	int getViewTypeForStatus(String status) {
		// Modified shares the entered card and any unknown note also falls to 0, so "Executed"
		// gives 1, "Cancelled" gives 2 and anything else 0; a null status throws.
		if(status.equals(OrderState.Entered.name()) || status.equals(OrderState.Modified.name())) {
			return typeEntered;
		} else if(status.equals(OrderState.Executed.name())) {
			return typeExecuted;
		} else if(status.equals(OrderState.Cancelled.name())) {
			return typeCancelled;
		} else {
			return typeEntered;
		}
	}

	void setRowVisibility(int aVisibility, TextView viewA, TextView viewB) {
		viewA.setVisibility(aVisibility);
		viewB.setVisibility(aVisibility);
	}

	void setHighlightColor(TextView view) {
		// Only the first color is stored; otherwise a second highlight on the same view would save
		// the highlight color as its original.
		if (!defaultColors.containsKey(view)) {
			defaultColors.put(view, view.getTextColors());
		}
		view.setTextColor(Color.parseColor("#5A76EA"));
	}

	private void resetHighlightColor(TextView view) {
		ColorStateList original = defaultColors.get(view);
		// Views never highlighted have no entry and keep whatever color they have.
		if (original != null) {
			view.setTextColor(original);
		}
	}

	/**
	 * A FULL liquidation sets the value to Shares and labelB to Full Liquidation; any other
	 * liquidation type needs a non-null qtyType. With no liquidation type, a null qtyType gives an
	 * empty value and anything else is lower-cased for capitalizeWords, so "DOLLARS" goes in as
	 * "dollars".
	 */
	void bindFundInfo(TextView labelA, TextView valueA, TextView labelB, String liqType, String qtyType) {
		labelA.setVisibility(View.VISIBLE);
		valueA.setVisibility(View.VISIBLE);

		if(liqType != null) {
			if(liqType.equals(OrderState.FULL.name())) {
				valueA.setText("Shares");
				labelB.setText("Full Liquidation");
			} else {
				valueA.setText(FormatUtils.capitalizeWords(qtyType.toLowerCase()));
			}
		} else {
			valueA.setText((qtyType==null && FormatUtils.isNullOrEmpty(qtyType)) ? "" : FormatUtils.capitalizeWords(qtyType.toLowerCase()));
		}
	}

	/*
	 * Method to assign a new data set to the adapter
	 * */
	public void setOrders(ArrayList<OrderStatus> aOrders, String aFilter) {
		// Only swaps the references; no change notification is sent here, so the caller refreshes
		// the adapter.
		orders = aOrders;
		statusFilter = aFilter;
	}
	
	@Override
	public int getItemViewType(int position) {
		OrderStatus order = orders.get(position);
		// The card is chosen from the note, not from getStatus.
		return getViewTypeForStatus(order.getNote());
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		LayoutInflater 	inflater = LayoutInflater.from(parent.getContext());
		
		// viewType is the value from getItemViewType. Anything other than 1 or 2 gets the entered card,
		// which matches the fallback in getViewTypeForStatus.
		switch(viewType) {
			case 1:
				// attachToRoot is false because the RecyclerView adds the row itself; the holder's
				// DataBindingUtil.bind on this root returns the binding just created.
				OrderStatusDetailBinding orderStatusDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.card_executed, parent, false);
				viewHolder = new ExecutedViewHolder(orderStatusDetailsBinding.getRoot());
				break;
			case 2:
				OrderStatusBinding7 	cancelledBinding = DataBindingUtil.inflate(inflater, R.layout.card_cancelled, parent, false);
				viewHolder = new CancelledViewHolder(cancelledBinding.getRoot());
				break;
			default:
				AbstractOrderStatusBinding orderStatusBinding =
				DataBindingUtil.inflate(inflater, R.layout.card_entered, parent, false);
				viewHolder = new EnteredViewHolder(orderStatusBinding.getRoot());
		}
		
		return viewHolder;
	}

	String formatMarketType(String aType){
		// Returns "Market" when aType equals it exactly and aType otherwise, so "Limit" comes back
		// unchanged.
		return aType.equals(OrderState.Market.name()) ? OrderState.Market.name() : aType;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Switches on the holder's own type so each cast below matches the holder built in
		// onCreateViewHolder.
		int viewType = holder.getItemViewType();
		switch(viewType) {
			case 0:
				final AbstractOrderStatusBinding binding = ((EnteredViewHolder) holder).getBinding();

				binding.setOrderStatus(orders.get(position));
				
				// Runs the layout's binding expressions now, so the hand-set values below are
				// written after them and not overwritten by a later binding pass.
				binding.executePendingBindings();

				// Holders are reused, so highlights from an earlier order are undone before this
				// order is compared.
				resetHighlightColor(binding.sideText);
				resetHighlightColor(binding.orderIdText);
				resetHighlightColor(binding.quantityValueText);
				resetHighlightColor(binding.quantityText);

				if(orders.get(position).getNote().equals(OrderState.Modified.name())) {
					binding.commissionText.setText(R.string.quantity_leaves);
					binding.sideText.setText(orders.get(position).getLeavesQuantity() + "");
					binding.feeText.setText(R.string.modified_by);

					// A market price hides the net, date and divider rows; the else branch shows
					// them again because a reused card may have them hidden.
					if (orders.get(position).getPrice().equalsIgnoreCase(OrderState.Market.name())) {
						binding.quantityValueText.setText(OrderState.Market.name());
						binding.netText.setVisibility(View.GONE);
						binding.dateValueText.setVisibility(View.GONE);
						binding.dividerView.setVisibility(View.GONE);
					} else {
						binding.netText.setVisibility(View.VISIBLE);
						binding.dateValueText.setVisibility(View.VISIBLE);
						binding.dividerView.setVisibility(View.VISIBLE);
					}

					// A modified row is compared with the next entry in the list; the last row has
					// none and gets no highlight. Example: quantities 100 and 150 highlight
					// sideText, as does any change in leaves quantity.
					if (orders.size() != (position + 1)) {
						if (orders.get(position).getQuantity() != orders.get(position + 1).getQuantity()) {
							setHighlightColor(binding.sideText);
						}
						if (orders.get(position).getLeavesQuantity() != orders.get(position + 1).getLeavesQuantity()) {
							setHighlightColor(binding.sideText);
						}
						if (!orders.get(position).getOrderType().equals(orders.get(position + 1).getOrderType())) {
							setHighlightColor(binding.orderIdText);
						}
						// An empty price is never highlighted.
						if (!orders.get(position).getPrice().isEmpty()) {
							if (!orders.get(position).getPrice().equals(orders.get(position + 1).getPrice())) {
								setHighlightColor(binding.quantityValueText);
							}
						}
						if (!orders.get(position).getTif().equals(orders.get(position + 1).getTif())) {
							setHighlightColor(binding.quantityText);
						}
					}
				} else {
					binding.feeText.setText(R.string.entered_by);
				}

				// Under the Filled filter the fee and price rows show only for Entered or Modified
				// notes; other filters leave their visibility as it is.
				if(statusFilter.equalsIgnoreCase(OrderState.Filled.name())) {
					if(orders.get(position).getNote().equals(OrderState.Entered.name()) || orders.get(position).getNote().equals(OrderState.Modified.name())) {
						setRowVisibility(View.VISIBLE, binding.txnFeeText, binding.priceText);
					} else {
						setRowVisibility(View.GONE, binding.txnFeeText, binding.priceText);
					}
				}
				
				// bindFundInfo runs after the modified branch, so with a FULL liquidation it
				// replaces the leaves quantity in sideText with Full Liquidation.
				if(orders.get(position).getSecurityType().equals("MUTUAL_FUND")) {
					bindFundInfo(binding.noteText,
							binding.txnFeeValueText,
							binding.sideText,
							orders.get(position).getLiquidationType(),
							orders.get(position).getQuantityType());
				} else {
					binding.txnFeeValueText.setVisibility(View.GONE);
					binding.noteText.setVisibility(View.GONE);
				}
				
				// A Market order whose status is neither Filled nor Executed shows its order type
				// in the price slot. This step runs last, so it sets the final price text even for
				// modified rows.
				if(orders.get(position).getOrderType().equalsIgnoreCase("Market") && !(orders.get(position).getStatus().equalsIgnoreCase("Filled")) && !(orders.get(position).getStatus().equalsIgnoreCase("Executed"))) {
					binding.quantityValueText.setText(formatMarketType(orders.get(position).getOrderType()));
				} else {
					// Falls back to the raw price when it cannot be formatted
					try {
						if (orders.get(position).getPrice().equalsIgnoreCase("")) {
							binding.quantityValueText.setText("");
						} else {
							binding.quantityValueText.setText(FormatUtils.formatCurrency(orders.get(position).getPrice()));
						}
					} catch (Exception e) {
						binding.quantityValueText.setText(orders.get(position).getPrice());
					}
				}
				
				// Tapping the card toggles its detail part (contentLayout) between visible and gone
				// and swaps the caret icon to match.
				binding.getRoot().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(binding.contentLayout.getVisibility() == View.VISIBLE) {
							// Starting the transition before the visibility change lets
							// AutoTransition animate the resize inside detailLayout.
							TransitionManager.beginDelayedTransition(binding.detailLayout, new AutoTransition());
							binding.contentLayout.setVisibility(View.GONE);
							binding.statusIcon.setImageResource(R.drawable.ic_caret_down);
						} else {
							TransitionManager.beginDelayedTransition(binding.detailLayout, new AutoTransition());
							binding.contentLayout.setVisibility(View.VISIBLE);
							binding.statusIcon.setImageResource(R.drawable.ic_caret_arrow_up);
						}
					}
					
				});
				break;
			case 1:
				final OrderStatusDetailBinding orderStatusDetailsBinding = ((ExecutedViewHolder) holder).getBinding();

				Log.i("EXECUTED", orders.get(position).getOrderDate());
				Log.i("EXECUTED", orders.get(position).getOrderDateTime());

				orderStatusDetailsBinding.setOrderStatus(orders.get(position));

				// As on the entered card, pending bindings run first so the fixed texts set below
				// are not overwritten.
				orderStatusDetailsBinding.executePendingBindings();

				// Fund info goes into totalValueText, netValueText and accountText; other
				// securities hide the first two.
				if(orders.get(position).getSecurityType().equals("MUTUAL_FUND")) {
					bindFundInfo(orderStatusDetailsBinding.totalValueText,
							orderStatusDetailsBinding.netValueText,
							orderStatusDetailsBinding.accountText,
							orders.get(position).getLiquidationType(),
							orders.get(position).getQuantityType());

				} else {
					orderStatusDetailsBinding.netValueText.setVisibility(View.GONE);
					orderStatusDetailsBinding.totalValueText.setVisibility(View.GONE);
				}

				// Executed cards always show a dash for price and quantity, and sideText is
				// relabelled as the estimated amount.
				orderStatusDetailsBinding.priceText.setText("-");
				orderStatusDetailsBinding.quantityValueText.setText("-");
				orderStatusDetailsBinding.quantityText.setText("-");
				orderStatusDetailsBinding.sideText.setText(R.string.estimated_amount);

				orderStatusDetailsBinding.getRoot().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The detail part is accountButton; rootLayout is the whole card.
						if(orderStatusDetailsBinding.accountButton.getVisibility() == View.VISIBLE) {
							TransitionManager.beginDelayedTransition(orderStatusDetailsBinding.rootLayout, new AutoTransition());
							orderStatusDetailsBinding.accountButton.setVisibility(View.GONE);
							orderStatusDetailsBinding.statusIcon.setImageResource(R.drawable.ic_caret_down);
						} else {
							TransitionManager.beginDelayedTransition(orderStatusDetailsBinding.rootLayout, new AutoTransition());
							orderStatusDetailsBinding.accountButton.setVisibility(View.VISIBLE);
							orderStatusDetailsBinding.statusIcon.setImageResource(R.drawable.ic_caret_arrow_up);
						}
					}

				});
				break;
			case 2:
				final OrderStatusBinding7 cancelledBinding = ((CancelledViewHolder) holder).getBinding();
				
				Log.i("CANCELLED", orders.get(position).getOrderDate());
				Log.i("CANCELLED", orders.get(position).getOrderDateTime());
				
				// Cancelled cards rely on data binding alone, with no manual overrides and no
				// click listener.
				cancelledBinding.setOrderStatus(orders.get(position));
				
				cancelledBinding.executePendingBindings();

				break;
		}
	}
}
