/*
 * One dialog handles adding, renaming and deleting a watchlist, chosen by an integer mode that
 * initForMode or initForEdit sets before it is shown. onCreateDialog inflates the layout, and
 * updateViewForMode sets the first button's label and pre-fills or locks the text field. The first
 * button checks the name in order: empty, longer than 20 characters, not alphanumeric, already
 * used. It shows the first failure on the field, and sends a valid name (or any name in delete
 * mode) to the listener. The second button sends an empty string as a cancel.
 */
package com.quanorix.watchlist.dialogs;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.quanorix.binding.ButtonBarBinding2;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WatchlistNameDialog extends DialogFragment {

    ButtonBarBinding2 binding;
    private NameInputListener listener;
    private int mode;
    private String originalName;
    /**
     * Stays null after initForMode, which skips the duplicate check entirely.
     */
    private ArrayList<String> existingNames;
    /**
     * Letters and digits only, at least one. Matcher.matches requires the whole name to fit.
     */
    String namePattern = "^[a-zA-Z0-9]+$";
    private String allowedCharsHint = "a-z A-Z 0-9";
    /**
     * Kept between clicks, and recomputed only when the name is non-empty and existingNames is
     * set.
     */
    private boolean nameTaken = false;

    public interface NameInputListener {
        void onNameConfirmed(String symbol);
    }

    private boolean isNameTaken(CharSequence name) {

        // Streams are not available below API 24, so on older devices a duplicate name is never
        // reported. The comparison ignores case, so "Tech" matches "TECH".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return false;
        return existingNames.stream()
                .anyMatch(n -> n.equalsIgnoreCase(name.toString()));
    }

    void updateViewForMode() {

        // 1 = add, 2 = rename, 3 = delete
        switch (mode) {
            case 1:
                binding.firstButton.setText("Add");
                binding.editText.setText("");
                break;
            case 2:
                binding.firstButton.setText("Rename");
                binding.editText.setText(originalName);
                break;
            case 3:
                binding.firstButton.setText("Delete");
                binding.editText.setText(originalName);

                // The field is locked so the name confirmed in delete mode is always the original.
                binding.editText.setEnabled(false);
                binding.editText.setClickable(false);
                break;
            // Any other mode leaves the button label and field as the layout defines them.
            default:
        }
    }

    public void initForMode(NameInputListener l, int mode) {

        listener = l;
        this.mode = mode;

        // The empty original name never equals a real name ignoring case, so the rename exemption
        // in the duplicate check does not apply in this mode.
        originalName = "";
    }

    public void initForEdit(NameInputListener l, int mode, String originalName, ArrayList<String> existingNames) {
        listener = l;
        this.mode = mode;

        this.originalName = originalName;
        this.existingNames = existingNames;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An init method must run before the dialog is shown. Without a listener the button clicks
        // only dismiss the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_symbol_add, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(binding.getRoot());
        updateViewForMode();

        binding.firstButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String name = binding.editText.getText().toString();
                // The pattern is compiled again on every click from namePattern.
                Pattern pattern = Pattern.compile(namePattern);
                Matcher matcher = pattern.matcher(name);

                if (!FormatUtils.isNullOrEmpty(name) && existingNames != null) {
                    nameTaken = isNameTaken(name);
                }

                // Only the first failing check is shown: a 21-character name reports length even
                // with bad characters, and "My List" fails the pattern because of the space. Delete
                // mode confirms the locked original name without these checks.
                if (mode == 3) {
                    if (listener != null)
                        listener.onNameConfirmed(name);
                    dismiss();
                } else if (name.equals("")) {
                    binding.editText.requestFocus();
                    binding.editText.setError("Please enter watchlist name.");
                } else if (name.length() > 20) {
                    binding.editText.setError("The Watch List Name could not exceed 20 characters.");
                } else if (!matcher.matches()) {
                    binding.editText.setError("The only accepted character for name are the following:\n" + allowedCharsHint);
                } else if (existingNames != null && existingNames.size() > 0 && !name.equalsIgnoreCase(originalName) && nameTaken) {
                    binding.editText.setError("Watchlist name already exists.");
                } else {
                    if (listener != null)
                        listener.onNameConfirmed(name);
                    dismiss();
                }

            }
        });

        this.binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onNameConfirmed("");
                dismiss();
            }
        });

        return builder.create();

    }
}
