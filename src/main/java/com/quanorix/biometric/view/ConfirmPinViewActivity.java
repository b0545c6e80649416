/*
 * Shows a PIN entry field bound to a LiveDataViewModel. When the keyboard's Done action fires, it
 * compares the typed text with the "pin" extra and toasts Success or Failure.
 */
package com.quanorix.biometric.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.binding.PinEntryBinding;
import com.quanorix.util.FormatUtils;
import com.quanorix.viewmodel.LiveDataViewModel;
import com.quanorix.mobile.R;

public class ConfirmPinViewActivity extends AppCompatActivity {


    PinEntryBinding binding;
    LiveDataViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pinview);
        // The provider keys the model to this activity, so the same model is reused across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(LiveDataViewModel.class);
        binding.setPinEntryModel(viewModel);

        // The extra must be present: if it is missing, pin is null and the comparison throws on
        // Done.
        String pin = getIntent().getStringExtra("pin");

        binding.pinView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if(pin.equals(binding.pinView.getText().toString())) {
                        FormatUtils.showToast(ConfirmPinViewActivity.this, "Success");
                    } else {
                        FormatUtils.showToast(ConfirmPinViewActivity.this, "Failure");
                    }
                }
                // Returning false leaves the action unhandled, so the editor's default Done
                // handling still runs.
                return false;
            }
        });
    }
}
