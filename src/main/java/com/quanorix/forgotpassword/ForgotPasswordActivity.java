/*
 * Shows the forgot-password layout through data binding and wires its reset button; a tap only
 * pops a short toast saying the request was sent, and nothing in this activity sends anything.
 */
package com.quanorix.forgotpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quanorix.binding.ForgotPasswordBinding;
import com.quanorix.mobile.R;

public class ForgotPasswordActivity extends AppCompatActivity {
    private ForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setContentView both inflates the layout as the activity's content and returns its
        // binding, so the button is reachable before any click.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ForgotPasswordActivity.this, "Password Reset Request sent.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
