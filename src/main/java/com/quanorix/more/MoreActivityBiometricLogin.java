/*
 * Lets the user switch biometric login on or off with a settings toggle. Turning it on checks
 * device support, has KeystoreHelper create an EC key pair under a UUID string, builds a message
 * from the public key and that UUID, and shows a BiometricPrompt tied to a Signature. When
 * authentication succeeds the message is signed, biometric_reg is stored as true and the success
 * screen opens. Turning it off goes through a confirmation dialog that clears biometric_reg and
 * sets disabled_biometric. Setup failures and authentication errors switch the toggle back off.
 */
package com.quanorix.more;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.res.ResourcesCompat;

import com.quanorix.MyApp;
import com.quanorix.biometric.view.ActivityBiometricSuccess;
import com.quanorix.biometric.view.FingerprintRegistrationActivity;
import com.quanorix.binding.SettingsItemBinding;
import com.quanorix.util.AppMessages;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.KeystoreHelper;
import com.quanorix.util.PrefsHelper;
import com.quanorix.mobile.R;

import java.security.KeyPair;
import java.security.Signature;
import java.security.SignatureException;
import java.util.UUID;

public class MoreActivityBiometricLogin extends BaseActivity {
    /**
     * Log entries from this screen are tagged with FingerprintRegistrationActivity's class name.
     */
    private static final String TAG = FingerprintRegistrationActivity.class.getName();

    /**
     * Created once when the class loads, so every instance in the same process passes the same
     * UUID to KeystoreHelper; a new value appears only after the process restarts.
     */
    private static final String uuid = UUID.randomUUID().toString();
    /**
     * startBiometricRegistration fills this before the prompt is shown, and
     * onAuthenticationSucceeded reads it, so it must be set before authentication can succeed.
     */
    private String message;

    SettingsItemBinding binding;

    private void showBiometricPrompt(Signature signature) {
        BiometricPrompt.AuthenticationCallback authCallback = createAuthCallback();
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, KeystoreHelper.createMainThreadExecutor(),
                authCallback);

        BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();

        promptBuilder.setSubtitle("Confirm fingerprint");

        promptBuilder.setTitle("Enable Biometric Login");

        // BiometricPrompt requires negative button text when device credentials are not allowed;
        // pressing the button reports error code 13 to onAuthenticationError.
        promptBuilder.setNegativeButtonText("Cancel");

        BiometricPrompt.PromptInfo promptInfo = promptBuilder.build();

        // With a null signature no prompt appears and the toggle keeps its state;
        // startBiometricRegistration only calls this with a non-null signature.
        if (signature != null) {
            Log.i(TAG, "Show biometric prompt");
            biometricPrompt.authenticate(promptInfo,
                    new BiometricPrompt.CryptoObject(signature));
        }
    }
    /**
     * A failed single attempt only calls super and leaves the prompt open for another try; an
     * error or a success ends the flow.
     */
    private BiometricPrompt.AuthenticationCallback createAuthCallback() {
        BiometricPrompt.AuthenticationCallback authCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Every error, including a cancel, turns the toggle off because nothing was
                // registered.
                binding.toggleSwitch.setChecked(false);
                // 13: the user pressed the negative button
                if(errorCode != 13)
                {
                    FormatUtils.showAlertDialog(MoreActivityBiometricLogin.this,
                            "Message",errString.toString());
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Log.i(TAG, "onAuthenticationSucceeded");
                super.onAuthenticationSucceeded(result);
                // Signing uses the Signature returned in the result, which is the one this
                // authentication unlocked.
                if (result.getCryptoObject() != null && result.getCryptoObject().getSignature() != null) {
                    try {
                        Signature signature = result.getCryptoObject().getSignature();
                        // getBytes() uses the platform default charset, which is UTF-8 on Android;
                        // a null message here would throw before signing.
                        signature.update(message.getBytes());
                        // The URL-safe Base64 signature is used only in the log line below.
                        String result_sign = Base64.encodeToString(signature.sign(),Base64.URL_SAFE);
                        Log.i(TAG, "Message: " + message);
                        Log.i(TAG, "Signature (Base64 EncodeD): " + result_sign);

                        // onCreate reads this flag to set the toggle the next time the screen
                        // opens.
                        PrefsHelper.putBoolean(MoreActivityBiometricLogin.this,"biometric_reg",true);


                        // Copies the saved username into username_biometric in the inherited
                        // sharedPreferences, or an empty string when no username is stored.
                        sharedPreferences.edit()
                                .putString("username_biometric", sharedPreferences.getString("username","")).apply();


                        startSuccessActivity(ActivityBiometricSuccess.class);
                    } catch (SignatureException e) {
                        // A signing failure is rethrown as an unchecked exception, so it never
                        // reaches the toast branch.
                        throw new RuntimeException();
                    }
                } else {
                    // Without a signature in the result, no flag is saved and the toggle is not
                    // reset.
                    Toast.makeText(getApplicationContext(),
                            "Something wrong", Toast.LENGTH_SHORT).show();
                }
            }
        };
        return authCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_biometric_login);

        // The toggle starts from the biometric_reg flag, which the success handler and the
        // deactivate dialog write.
        boolean isBioMetricChecked = PrefsHelper.getBoolean(this, "biometric_reg");

        binding.toggleSwitch.setChecked(isBioMetricChecked);

        // The header is hidden and the icon is shown; the icon acts as the back control set up
        // below.
        binding.headerView.setVisibility(View.GONE);
        binding.iconView.setVisibility(View.VISIBLE);

        binding.toggleSwitch.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A switch flips its checked state before the click listener runs, so true
                        // here means the user just turned it on.
                        boolean bioMetricChecked = binding.toggleSwitch.isChecked();
                        if(bioMetricChecked) {
                            tryEnableBiometric(MoreActivityBiometricLogin.this);
                        }
                        else
                        {
                            // This is always called with false, so Cancel puts the toggle back on
                            // and Continue leaves it off.
                            showConfirmDialog(bioMetricChecked);

                        }
                    }
                }
        );

        binding.iconView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    /**
     * The prompt appears only when KeystoreHelper.checkBiometricStatus passes; otherwise the
     * toggle is cleared, since nothing will register.
     */
    void tryEnableBiometric(Context context) {
        if(KeystoreHelper.checkBiometricStatus(context,true)) {
            startBiometricRegistration();
        }
        else
        {
            binding.toggleSwitch.setChecked(false);
        }
    }

    /**
     * Opens the given screen with the current user id, an empty login_name and
     * finish_success_screen set to true.
     */
    void startSuccessActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("user_name", MyApp.getInstance().getUserId());
        intent.putExtra("login_name","");
        intent.putExtra("finish_success_screen",true);
        startActivity(intent);
    }

    /**
     * Asks before deactivating. Example with bioMetricChecked false: Cancel sets the toggle back
     * to true and keeps biometric_reg, while Continue writes biometric_reg false and
     * disabled_biometric true and leaves the toggle off. setCancelable(false) means only these two
     * buttons close it.
     */
    void showConfirmDialog(boolean bioMetricChecked) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this,
                R.style.MyDialogStyle);
        builder.setTitle(AppMessages.biometricDeactivateTitle);
        builder.setCancelable(false);
        builder.setMessage(AppMessages.biometricDeactivateMessage);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                binding.toggleSwitch.setChecked(!bioMetricChecked);
            }
        });
        builder.setPositiveButton(R.string.con_tinue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PrefsHelper.putBoolean(MoreActivityBiometricLogin.this,"biometric_reg",false);
                binding.toggleSwitch.setChecked(bioMetricChecked);
                PrefsHelper.putBoolean(MoreActivityBiometricLogin.this,"disabled_biometric",true);
                dialog.dismiss();
            }
        });
        final android.app.AlertDialog dialog = builder.create();
        // The buttons are colored in onShow because AlertDialog creates them only when the dialog
        // is shown: white in dark theme, colorPrimaryDark otherwise.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                if(FormatUtils.isDarkTheme(MoreActivityBiometricLogin.this)){
                    dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.white));
                    dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.white));
                }
                else
                {
                    dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }

            }
        });
        dialog.show();
        // The message view exists only after show(), so the styling comes afterwards: 15 sp text
        // in the semibold font.
        TextView textView = dialog.findViewById(android.R.id.message);
        Typeface face= ResourcesCompat.getFont(MoreActivityBiometricLogin.this,R.font.opensans_semibold);
        Typeface typeface= ResourcesCompat.getFont(MoreActivityBiometricLogin.this,R.font.opensans_semibold);
        textView.setTextSize(15);
        textView.setTypeface(face);

    }

    void startBiometricRegistration() {
        if (KeystoreHelper.isBiometricSupported(this)) {
            KeyPair keyPair = null;
            Signature signature;
            try {

                keyPair = KeystoreHelper.generateEcKeyPair(uuid,true);
                // Joins the URL-safe Base64 public key (flag 8 is Base64.URL_SAFE), the UUID and a
                // fixed suffix with colons. It is set before the prompt so the success handler can
                // sign it.
                message = Base64.encodeToString(keyPair.getPublic().getEncoded(), 8) + ":" + uuid + ":12345";

                signature = KeystoreHelper.createSignature(uuid);
            } catch (Exception e) {
                // Any failure in key generation or signature lookup leaves the signature null.
                Log.e(TAG, "Key or signature creation failed", e);
                signature = null;
            }

            // A missing signature and an unsupported device both show the fingerprint_2 message
            // and turn the toggle off.
            if (signature != null) {
                showBiometricPrompt(signature);
            } else {
                FormatUtils.showAlertDialog(MoreActivityBiometricLogin.this,"",getResources().getString(R.string.fingerprint_2));
                binding.toggleSwitch.setChecked(false);
            }
        } else {
            FormatUtils.showAlertDialog(MoreActivityBiometricLogin.this,"",getResources().getString(R.string.fingerprint_2));
            binding.toggleSwitch.setChecked(false);
        }
    }


}
