/*
 * Confirmation dialog for removing one symbol from a named watchlist. The host calls init with a
 * listener, a symbol and a watchlist name. onCreateDialog inflates the layout, restores the symbol
 * and name from saved state when init has not set them, shows the bold prompt and wires the two
 * buttons. Confirm passes the symbol to the listener and Cancel passes an empty string, so the
 * listener tells the two apart by that value.
 */
package com.quanorix.watchlist.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.quanorix.binding.AddEntryLayoutBinding;
import com.quanorix.mobile.R;

public class DeleteSymbolDialog extends DialogFragment {

    /**
     * Assigned in onCreateDialog, and updateMessage reads it, so the message can only be set after
     * inflation.
     */
    AddEntryLayoutBinding binding;
    private OnSymbolRemoveListener listener;
    private String symbol;
    private String watchlistName;

    private static final String KEY_SYMBOL = "symbol";
    private static final String KEY_WATCHLIST_NAME = "watchlistName";

    void updateMessage() {

        // For symbol "AAPL" and list "Tech" this reads "Remove AAPL from Tech ?", with both values
        // bold once Html.fromHtml parses the tags.
        String msg = "Remove <b>" + symbol + "</b> from <b>" + watchlistName + "</b> ?";
        binding.edName.setText(Html.fromHtml(msg));

    }

    /**
     * Must run before the dialog is shown. A null symbol throws on click.
     */
    public void init(OnSymbolRemoveListener listener, String symbol, String watchlistName) {
        this.listener = listener;
        this.symbol = symbol;
        this.watchlistName = watchlistName;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two strings are saved, not the listener, so after recreation Confirm reaches no
        // listener unless init runs again.
        outState.putString(KEY_SYMBOL, symbol);
        outState.putString(KEY_WATCHLIST_NAME, watchlistName);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_symbol_remove, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(binding.getRoot());

        // The null check lets values set through init win over saved ones.
        if (savedInstanceState != null && symbol == null) {
            symbol = savedInstanceState.getString(KEY_SYMBOL);
            watchlistName = savedInstanceState.getString(KEY_WATCHLIST_NAME);
        }

        updateMessage();

        this.binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String symbol = DeleteSymbolDialog.this.symbol;
                // An empty symbol makes Confirm do nothing and the dialog stays open, so "" is
                // only ever sent by Cancel.
                if (!symbol.equals("")) {
                    if (listener != null) {
                        listener.symbolRemove(symbol);
                    }
                    dismiss();
                }
            }
        });
        this.binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The empty string is the cancel signal.
                    listener.symbolRemove("");
                }
                dismiss();
            }
        });

        return builder.create();

    }

    public interface OnSymbolRemoveListener {
        void symbolRemove(String symbol);
    }
}
