/*
 * Shows the final screen of biometric setup with back disabled. Its button either opens the main
 * tab, passing the user id and session token, and then finishes, or only finishes when
 * finish_success_screen is true.
 */
package com.quanorix.biometric.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quanorix.MyApp;
import com.quanorix.binding.ButtonBarBinding;
import com.quanorix.home.MainActivityTab;
import com.quanorix.mobile.R;

public class ActivityBiometricSuccess extends AppCompatActivity {

    ButtonBarBinding binding;
    boolean finishOnSuccess;

    @Override
    public void onBackPressed() {
        //Dont allow to go back
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_biometric_enable);
        // Requires the intent to carry extras; these two reads fetch values but use neither.
        getIntent().getExtras().getString("user_name");
        getIntent().getExtras().getString("login_name");
        // A missing key reads as false, which sends the button to the main tab.
        finishOnSuccess = getIntent().getExtras().getBoolean("finish_success_screen");
        binding.actionButton.setOnClickListener(view -> {
            if(!finishOnSuccess) {
                Intent intent = new Intent(ActivityBiometricSuccess.this, MainActivityTab.class);
                intent.putExtra("user_name", MyApp.getInstance().getUserId());
                intent.putExtra("login_name", MyApp.getInstance().getSessionToken());
                startActivity(intent);
            }
            finish();
        });
    }
}
