/*
 * Runs the one-time-code step of sign-in: the code field can be filled from an SMS the user agrees
 * to share, the entered values go to OtpViewModel, and three LiveData observers react to the
 * results. A success whose next step has a null id leads to an access-token request. Other step
 * ids show dialogs or toasts, and a password-expiry warning is acknowledged before its follow-up
 * is checked. A successful token result stores the session token and the entered password
 * encrypted through KeystoreHelper, then opens the main tabs or biometric setup depending on a
 * stored flag. The consent request starts once in onCreate, while the SMS receiver lives between
 * onStart and onStop.
 */
package com.quanorix.login.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.quanorix.MyApp;
import com.quanorix.biometric.view.ActivityBiometricLogin;
import com.quanorix.binding.EditFormBinding;
import com.quanorix.home.MainActivityTab;
import com.quanorix.login.model.AccessTokenResponse;
import com.quanorix.login.model.AuthenticationAPIResponse;
import com.quanorix.login.model.MessagesOuterResponse;
import com.quanorix.login.viewmodel.OtpViewModel;
import com.quanorix.sms.SmsRetrieverReceiver;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.KeystoreHelper;
import com.quanorix.util.PrefsHelper;
import com.quanorix.mobile.R;
import com.quanorix.utils.errorHandling.IDPCheckLoginErrorCodes;
import com.quanorix.utils.errorHandling.IDPLoginErrorCodeEnum;
import com.quanorix.utils.errorHandling.ResponseWrapper;

public class OtpIDPActivity extends BaseActivity {
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. A receiver's consent intent is launched through it, and only a
     * RESULT_OK answer carries the message text.
     */
    androidx.activity.result.ActivityResultLauncher<Intent> smsConsentLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>() {
        @Override
        public void onActivityResult(androidx.activity.result.ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                // This extra key is the one the SMS user consent flow uses for the full message
                // body; a declined consent never reaches this line, so the field keeps whatever
                // was typed.
                String otpMsg = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                Toast.makeText(getApplicationContext(), otpMsg, Toast.LENGTH_LONG).show();
                // Removes every "PIN: " occurrence and trims, so "PIN: 482913" becomes "482913";
                // any other wording in the message stays in the field.
                binding.secondEditText.getEditText().setText(otpMsg.replace("PIN: ", "").trim());
                viewModel.extractOtpPin(otpMsg);
            }
        }
    });
    /**
     * Holds the receiver registered most recently; onStop unregisters this exact instance, so it
     * must not be replaced between onStart and onStop.
     */
    SmsRetrieverReceiver smsReceiver;
    OtpViewModel viewModel;
    private ProgressDialog progressDialog;
    private EditFormBinding binding;

    /**
     * The listener hands the consent intent it receives to smsConsentLauncher, which asks the user
     * before the message text is released; the timeout callback does nothing.
     */
    private void registerSmsReceiver() {
        smsReceiver = new SmsRetrieverReceiver();
        smsReceiver.listener = new SmsRetrieverReceiver.SmsListener() {
            @Override
            public void onTimeout() {

            }

            @Override
            public void onConsentIntent(Intent intent) {
                smsConsentLauncher.launch(intent);
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Passing SmsRetriever.SEND_PERMISSION means only a sender holding that permission can
        // deliver the SMS_RETRIEVED broadcast to this receiver.
        OtpIDPActivity.this.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    /**
     * Asks Play services to wait for one incoming message for the consent flow; the broadcast that
     * follows reaches the receiver registered in onStart. Both task listeners are empty, so a
     * failed start is not reported on screen.
     */
    private void startSmsRetriever() {
        // start the SMS user consent flow without a sender filter
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);

        // Listen for success/failure of the start task
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void o) {

            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Passes the user id from MyApp as user_name and an empty login_name, then finishes this
     * screen so Back does not return to code entry.
     */
    void navigateTo(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("user_name", MyApp.getInstance().getUserId());
        intent.putExtra("login_name", "");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and LoginIDPActivity is then started explicitly so Back
        // leads to it rather than to whatever lies below in the task.
        super.onBackPressed();
        Intent intent = new Intent(this, LoginIDPActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activtiy_otp);
        viewModel = new ViewModelProvider(this).get(OtpViewModel.class);
        binding.setItem(viewModel);
        viewModel.reset();
        progressDialog = FormatUtils.createProgressDialog(this, "Logging in..");
        // Started once per creation; the receiver that catches its broadcast is registered later,
        // in onStart.
        startSmsRetriever();

        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormatUtils.hideKeyboard(OtpIDPActivity.this);
                // Both fields must be non-empty after trimming: the second is the one the SMS
                // fills, and the first is the value later encrypted as the password.
                if (binding.secondEditText.getEditText().getText().toString().trim().isEmpty()
                        || binding.firstEditText.getEditText().getText().toString().trim().isEmpty()) {
                    FormatUtils.showToast(OtpIDPActivity.this, "Please enter valid credentials.");
                } else {
                    // The dialog is dismissed only inside the observers below, so it can stay up
                    // across chained calls such as the access-token request.
                    progressDialog.show();
                    viewModel.submitOtp();
                }

            }
        });

        // observe the response from login call
        viewModel.getOtpResponse().observe(this, new Observer<ResponseWrapper<AuthenticationAPIResponse>>() {
            @Override
            public void onChanged(final ResponseWrapper<AuthenticationAPIResponse> request) {
                if (request.getErrorResponse() == null) {
                    // The success path reads getT() and its next step without null checks; only
                    // the step id itself may be null.
                    final String nextId = request.getT().getNextStep().getId();
                    // A null id ends the step chain; the dialog stays shown until the access-token
                    // observer dismisses it.
                    if (nextId == null) {
                        /* no next step: the user is authenticated, so fetch the access token */
                        viewModel.fetchAccessToken();
                        return;
                    }
                    // A changepassword step that is not expired matches none of the later checks
                    // and ends at the toast of the raw id at the bottom.
                    if (nextId.equals("changepassword")) {
                        if (request.getT().getNextStep().getParams().isExpired()) {
                            FormatUtils.showSessionExpiredDialog(OtpIDPActivity.this, "Change Password", IDPLoginErrorCodeEnum.IDP_CHANGE_PASSWORD);
                            return;
                        }
                    }
                    // The warning text is shown, and submitExpiry sends the acknowledgement while
                    // the progress dialog stays up.
                    if (nextId.equals("passwordExpiryWarning")) {
                        final String passwordExpWarn = request.getT().getNextStep().getParams().getPasswordExpWarning();
                        FormatUtils.showToast(OtpIDPActivity.this, passwordExpWarn);
                        viewModel.submitExpiry();
                        return;
                    }
                    // The progress dialog is closed first; when messages are present, their error
                    // code is mapped to the dialog text, and with no messages nothing more is
                    // shown.
                    if (nextId.equals("username")) {
                        if (progressDialog != null) progressDialog.dismiss();
                        final MessagesOuterResponse msgOuterResponse = request.getT().getNextStep().getParams().getMessages();
                        if (msgOuterResponse != null) {
                            String errorCodes = IDPCheckLoginErrorCodes.checkIDError(msgOuterResponse.getErrorCode());
                            FormatUtils.showSessionExpiredDialog(OtpIDPActivity.this, "", errorCodes);
                        }
                        return;
                    }
                    if (nextId.equals("policy")) {
                        FormatUtils.showSessionExpiredDialog(OtpIDPActivity.this, "", IDPLoginErrorCodeEnum.IDP_POLICY);
                        return;
                    }
                } else {
                    if (progressDialog != null) progressDialog.dismiss();
                    FormatUtils.showToast(OtpIDPActivity.this, request.getErrorResponse()
                            .getErrorMessage());
                    return;
                }
                // Reached for any step id not handled above, which is then shown as it is in a
                // toast.
                if (progressDialog != null) progressDialog.dismiss();
                FormatUtils.showToast(OtpIDPActivity.this, request.getT().getNextStep().getId());
            }
        });

        // The warning acknowledged, a null next step means the user is authenticated.
        viewModel.getExpiryResponse().observe(this, new Observer<ResponseWrapper<AuthenticationAPIResponse>>() {
            @Override
            public void onChanged(final ResponseWrapper<AuthenticationAPIResponse> request) {
                // An error response short-circuits the && so getT() is not read; a success with a
                // non-null id falls through to the toast of that id.
                if (request.getErrorResponse() == null && request.getT().getNextStep().getId() == null) {
                    viewModel.fetchAccessToken();
                    return;
                }
                if (progressDialog != null) progressDialog.dismiss();
                FormatUtils.showToast(OtpIDPActivity.this, request.getErrorResponse() == null
                        ? request.getT().getNextStep().getId() : request.getErrorResponse().getErrorMessage());
            }
        });

        viewModel.getAccessTokenResponse().observe(this, new Observer<ResponseWrapper<AccessTokenResponse>>() {
            @Override
            public void onChanged(final ResponseWrapper<AccessTokenResponse> request) {
                // Dismissed first so neither the success path nor the error path leaves the dialog
                // behind.
                if (progressDialog != null) progressDialog.dismiss();
                if (request.getErrorResponse() == null) {
                    // These values are written before navigateTo finishes this activity, while the
                    // password field can still be read; the username slot receives MyApp's session
                    // token, not typed text.
                    PrefsHelper.putBoolean(OtpIDPActivity.this, "username_password", true);
                    KeystoreHelper.encryptUsername(OtpIDPActivity.this, MyApp.getInstance().getSessionToken());
                    KeystoreHelper.encryptPassword(OtpIDPActivity.this, binding.firstEditText.getEditText().getText().toString().trim());
                    // With the biometric_reg flag set the main tabs open; otherwise
                    // ActivityBiometricLogin does.
                    if (PrefsHelper.getBoolean(OtpIDPActivity.this, "biometric_reg"))
                        navigateTo(MainActivityTab.class);
                    else
                        navigateTo(ActivityBiometricLogin.class);
                } else {
                    FormatUtils.showToast(OtpIDPActivity.this, request.getErrorResponse()
                            .getErrorMessage());
                }
            }
        });

        binding.accountIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves code entry for LoginIDPActivity, the same target Back uses.
                startActivity(new Intent(OtpIDPActivity.this, LoginIDPActivity.class));
                finish();
            }
        });
    }

    /**
     * The SMS receiver is registered each time the screen becomes visible, and unregistered when
     * it is no longer.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerSmsReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters the instance created in the matching onStart; the next onStart creates a new
        // one.
        unregisterReceiver(smsReceiver);
    }
}
