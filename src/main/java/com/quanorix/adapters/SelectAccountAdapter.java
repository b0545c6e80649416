/*
 * Renders each AccountSummary into a data-bound row, then overwrites the name and change text by
 * hand. onBindViewHolder sets the binding models, wires a click only when no selected account was
 * supplied, and builds a signed "amount (percent)" string from FormatUtils output. The constructor
 * keeps the caller's list reference rather than a copy, so the caller and this adapter share one
 * list.
 */
package com.quanorix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.ItemDetailBinding;
import com.quanorix.model.AccountSummary;
import com.quanorix.model.PortfolioForwarder;
import com.quanorix.util.FormatUtils;
import com.quanorix.mobile.R;

import java.util.ArrayList;

/**
 * Lists account summaries with name and today's change. If a selected account is given, each row
 * gets it through setStateModel; otherwise rows are clickable and report the tapped account.
 */
public class SelectAccountAdapter extends RecyclerView.Adapter<AccountViewHolder> {

    /**
     * Receives the tapped row's account number, its name and the whole summary.
     */
    public interface OnAccountClickListener {
        void onAccountClick(String accountNumber, String accountName, AccountSummary accountSummary);
    }

    /**
     * The empty list is replaced by the constructor's argument.
     */
    private ArrayList<AccountSummary> accounts = new ArrayList<>();

    private OnAccountClickListener onAccountClickListener;

    private PortfolioForwarder selectedAccount;

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * selectedAccount fixes the mode for every row of this adapter: non-null gives display-only
     * rows with a state model, null gives clickable rows.
     */
    public SelectAccountAdapter(ArrayList<AccountSummary> accounts, PortfolioForwarder selectedAccount){
        this.accounts = accounts;
        this.selectedAccount =selectedAccount;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
        AccountSummary accountSummary = accounts.get(position);
        ItemDetailBinding itemDetailBinding = holder.getBinding();

        itemDetailBinding.setItemModel(accountSummary);

        if(selectedAccount!=null)
            itemDetailBinding.setStateModel(selectedAccount);
        else
            itemDetailBinding.constraintDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so a row that moved since binding reports the account it now shows.
                    onAccountClickListener.onAccountClick(accounts.get(holder.getAdapterPosition()).getAccountNumber(),
                            accounts.get(holder.getAdapterPosition()).getName(),accounts.get(holder.getAdapterPosition()));
                }
            });
        // Forces the bound values onto the views now, so the setText calls below overwrite them
        // instead of being overwritten by a later binding pass.
        itemDetailBinding.executePendingBindings();
        itemDetailBinding.executePendingBindings();

        // The name is lower-cased, trimmed and has runs of whitespace collapsed before
        // capitalizeWords, e.g. "  JOINT   IRA " reaches it as "joint ira".
        itemDetailBinding.itemOne.setText(FormatUtils.capitalizeWords(accountSummary.getName().toLowerCase().trim()
                .replaceAll("\\s+", " ")));

        // The formatted amount may already carry a sign or parentheses; the branches below bring
        // it to a single leading sign with no parentheses.
        String todaysChange = FormatUtils.formatSignedDollarsAlt(accountSummary.getTodaysChange());
        if (FormatUtils.isNonNegativeValue(accountSummary.getTodaysChange())) {

            // Non-negative: "$0.00" stays unsigned, anything else gets "+" unless it already has
            // one, e.g. "$12.50" becomes "+$12.50".
            todaysChange = (todaysChange.equals("$0.00")) ? todaysChange : (todaysChange.contains("+") ? todaysChange : "+" + todaysChange);
        } else if (FormatUtils.isNegativeValue(accountSummary.getTodaysChange())) {
            // Negative: "-" is prefixed unless present, then parentheses are removed, e.g.
            // "($3.10)" becomes "-($3.10)" and then "-$3.10".
            todaysChange = todaysChange.equals("$0.00") ? todaysChange : todaysChange.contains("-") ? todaysChange : "-" + todaysChange;
            todaysChange = todaysChange.replace("(", "");
            todaysChange = todaysChange.replace(")", "");
        } else {

            // Neither check matched, so no sign is added and only parentheses are removed.
            todaysChange = todaysChange.replace("(", "");
            todaysChange = todaysChange.replace(")", "");
        }

        // The percentage's own sign is dropped so that the sign shown comes only from the dollar
        // amount and both parts always agree.
        String ratioChange = FormatUtils.formatRatioPercent(accountSummary.getTodaysChange(),
                accountSummary.getTotalAccountValue());
        ratioChange = ratioChange.replace("+", "");
        ratioChange = ratioChange.replace("-", "");
        // e.g. "-$3.10" with ratio "1.2%" shows "-$3.10 (-1.2%)"; todaysChange is left without its
        // sign for the zero test below.
        if (todaysChange.contains("-")) {
            todaysChange = todaysChange.replace("-", "");
            itemDetailBinding.itemPrice.setText("-" + todaysChange + " (" + "-" + ratioChange + ")");
        } else if (todaysChange.contains("+")) {
            todaysChange = todaysChange.replace("+", "");
            itemDetailBinding.itemPrice.setText("+" + todaysChange + " (" + "+" + ratioChange + ")");
        } else {
            itemDetailBinding.itemPrice.setText(todaysChange + " (" + ratioChange + ")");
        }

        // Compares the unsigned amount, so a zero change hides itemCode and recolours the price;
        // non-zero rows set itemCode visible again because a recycled row may have been hidden
        // earlier.
        if (todaysChange.equals("$0.00")) {
            itemDetailBinding.itemCode.setVisibility(View.GONE);
            itemDetailBinding.itemPrice.setTextColor(itemDetailBinding.itemPrice.getContext().getResources().getColor(R.color.edit_bg));
        } else {
            itemDetailBinding.itemCode.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates row_select_account through data binding; the holder then obtains its binding
        // from the same root view.
        ItemDetailBinding itemDetailBinding = DataBindingUtil.inflate
                (LayoutInflater.from(parent.getContext()), R.layout.row_select_account, parent, false);

        return new AccountViewHolder(itemDetailBinding.getRoot());
    }


}
