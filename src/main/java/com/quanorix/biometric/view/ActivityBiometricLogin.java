/*
 * Runs the opt-in screen for biometric login. Switching the toggle on checks biometric status,
 * makes an EC key pair, builds the message to sign and shows a prompt tied to a signature on that
 * key. A successful prompt signs the message, saves the registration flag and the biometric
 * username, and opens the success screen, while any failure on the way turns the toggle back off.
 * The message field is shared, so startRegistration must set it before the success callback reads
 * it. The action button skips setup and opens the main tab.
 */
package com.quanorix.biometric.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.databinding.DataBindingUtil;

import com.quanorix.MyApp;
import com.quanorix.binding.SettingsItemBinding;
import com.quanorix.home.MainActivityTab;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.KeystoreHelper;
import com.quanorix.util.PrefsHelper;
import com.quanorix.mobile.R;

import java.security.KeyPair;
import java.security.Signature;
import java.security.SignatureException;
import java.util.UUID;

public class ActivityBiometricLogin extends BaseActivity {

    private static final String TAG = FingerprintRegistrationActivity.class.getName();
    /**
     * Static, so there is one random value per process; it is both the keystore alias and the
     * middle part of the message, and every registration in that process reuses it.
     */
    private static final String sessionNonce = UUID.randomUUID().toString();
    SettingsItemBinding binding;
    private String message;

    private void showBiometricPrompt(Signature cryptoObject) {

        BiometricPrompt.AuthenticationCallback authenticationCallback = createAuthCallback();
        BiometricPrompt prompt = new BiometricPrompt(this,
                KeystoreHelper.createMainThreadExecutor(),
                authenticationCallback);
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setSubtitle("Confirm fingerprint");
        builder.setTitle("Enable Biometric Login");
        builder.setNegativeButtonText("Cancel");
        BiometricPrompt.PromptInfo promptConfig = builder.build();
        // With null no prompt is shown; startRegistration shows a dialog instead of calling here
        // without a signature.
        if(cryptoObject != null) {
            Log.i(TAG, "Show biometric prompt");
            prompt.authenticate(promptConfig, new BiometricPrompt.CryptoObject(cryptoObject));
        }
    }

    private BiometricPrompt.AuthenticationCallback createAuthCallback() {
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode,
                                              CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Every error, including the Cancel button, turns the toggle off, but only errors
                // other than Cancel show a dialog.
                binding.toggleSwitch.setChecked(false);
                if(errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    FormatUtils.showAlertDialog(ActivityBiometricLogin.this, "Message", errString.toString());
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Log.i(TAG, "onAuthenticationSucceeded");
                super.onAuthenticationSucceeded(result);
                // The prompt hands back the Signature it was given; without it there is nothing to
                // sign, so only a toast is shown.
                if(result.getCryptoObject() == null || result.getCryptoObject().getSignature() == null) {
                    Toast.makeText(getApplicationContext(), "Something wrong", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    Signature signature = result.getCryptoObject().getSignature();
                    signature.update(message.getBytes());
                    byte[] signatureBytes = signature.sign();
                    String signatureStr = Base64.encodeToString(signatureBytes, Base64.URL_SAFE);
                    Log.i(TAG, "Message: " + message);
                    Log.i(TAG, "Signature (Base64 EncodeD): " + signatureStr);
                    // The flag and the copied username are saved before the success screen opens,
                    // and a missing "username" is stored as an empty string.
                    PrefsHelper.putBoolean(ActivityBiometricLogin.this, "biometric_reg", true);
                    sharedPreferences.edit().putString("username_biometric", sharedPreferences.getString("username", "")).apply();

                    startNextScreen(ActivityBiometricSuccess.class);
                } catch (SignatureException e) {
                    throw new RuntimeException();
                }

            }
        };
    }

    /**
     * A false status only resets the toggle; this method shows no message.
     */
    void enableBiometric(Context context) {
        boolean isEnabled = KeystoreHelper.checkBiometricStatus(context, true);

        if(isEnabled) {
            startRegistration();
        } else {
            binding.toggleSwitch.setChecked(false);
        }
    }

    void startNextScreen(Class<?> nextScreenClass) {
        Intent intent = new Intent(this, nextScreenClass);
        intent.putExtra("user_name", MyApp.getInstance().getUserId());
        // A finish_success_screen of false makes the success screen's button open the main tab
        // before finishing.
        intent.putExtra("login_name", "");
        intent.putExtra("finish_success_screen", false);
        startActivity(intent);
    }

    void startRegistration() {
        if(KeystoreHelper.isBiometricSupported(this)) {
            Signature signature = null;
            try {
                KeyPair keyPair = KeystoreHelper.generateEcKeyPair(sessionNonce, true);
                String encodedPublicKey = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.URL_SAFE);
                String deviceId = "12345";
                // Example: public key text K, nonce N and device id D give the message K:N:D,
                // which the success callback signs.
                message = encodedPublicKey + ":" + sessionNonce + ":" + deviceId;
                signature = KeystoreHelper.createSignature(sessionNonce);
            } catch (Exception e) {
                // Any failure while creating the key or signature leaves the signature null.
                Log.e(TAG, "Key or signature creation failed", e);
                signature = null;
            }
            if(signature != null) {
                showBiometricPrompt(signature);
            } else {
                FormatUtils.showAlertDialog(this, "", getResources().getString(R.string.fingerprint_2));
                binding.toggleSwitch.setChecked(false);
            }
        } else {
            // Unsupported hardware ends the same way as a key failure, with the same dialog and
            // the toggle reset.
            FormatUtils.showAlertDialog(this, "", getResources().getString(R.string.fingerprint_2));
            binding.toggleSwitch.setChecked(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_biometric_login);
        // The listener reads the state after the click, so only switching on starts setup;
        // switching off runs nothing here.
        binding.toggleSwitch.setOnClickListener(v -> {
            if(binding.toggleSwitch.isChecked()) {
                ActivityBiometricLogin.this.enableBiometric(ActivityBiometricLogin.this);
            }
        } );

        binding.actionButton.setOnClickListener(v -> {
            // This screen is not finished, so it stays below the main tab.
            PrefsHelper.putBoolean(ActivityBiometricLogin.this, "skip_biometric", true);
            startNextScreen(MainActivityTab.class);
        });
    }
}
