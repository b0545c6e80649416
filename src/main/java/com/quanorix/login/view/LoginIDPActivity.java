/*
 * Runs the login screen. It chains server calls through LiveData observers that are all registered
 * in onCreate: device code, then config, then authentication, then requestLogin, then a password
 * or expiry step, then the access token. It then routes to the biometric enrollment screen or to
 * the main tabs. Each observer starts the next request, so the order depends on which observer
 * fires, not on the order of the code. The observers share mutable fields: usePasswordLogin,
 * biometricRegistered, loginStep, authenticationFactor and biometricAttempted. These choose
 * between the typed credentials and the credentials stored encrypted by KeystoreHelper. A
 * biometric tap first unlocks a keystore signature through BiometricPrompt and then enters the
 * same chain.
 */
package com.quanorix.login.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.MyApp;
import com.quanorix.biometric.view.ActivityBiometricLogin;
import com.quanorix.binding.AbstractFormBinding;
import com.quanorix.forgotpassword.ForgotPasswordActivity;
import com.quanorix.home.MainActivityTab;
import com.quanorix.login.api.TokenManager;
import com.quanorix.login.model.AccessTokenResponse;
import com.quanorix.login.model.AuthenticationAPIResponse;
import com.quanorix.login.model.ConfigResponse;
import com.quanorix.login.model.DeviceCodeResponse;
import com.quanorix.login.model.MessagesOuterResponse;
import com.quanorix.login.model.ParamBrowserResponse;
import com.quanorix.login.viewmodel.LoginViewModel;
import com.quanorix.login.viewmodel.OtpViewModel;
import com.quanorix.util.AppMessages;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.KeystoreHelper;
import com.quanorix.util.LoginKeys;
import com.quanorix.util.PrefsHelper;
import com.quanorix.util.RootDetector;
import com.quanorix.mobile.R;
import com.quanorix.utils.errorHandling.IDPCheckLoginErrorCodes;
import com.quanorix.utils.errorHandling.IDPLoginErrorCodeEnum;
import com.quanorix.utils.errorHandling.ResponseWrapper;

import java.security.KeyPair;
import java.security.Signature;
import java.security.SignatureException;
import java.util.UUID;

/**
 * Reads and writes the inherited sharedPreferences field as well as the default preferences held
 * in prefs; the two are used for different keys.
 */
public class LoginIDPActivity extends BaseActivity {
    LoginViewModel loginViewModel;
    OtpViewModel tokenViewModel;
    /**
     * Created once when the class loads, so every instance of this activity in the process shares
     * it. It serves both as the keystore alias for the key pair and signature and as the middle
     * part of the challenge text.
     */
    private static final String sessionId = UUID.randomUUID().toString();
    /**
     * Set by startBiometricAuth before the prompt is shown. It is read only in
     * onAuthenticationSucceeded, which can only follow that prompt.
     */
    private String challengeMessage;
    /**
     * Starts at 2 so that the zero-factor branches in the login observer stay off until a config
     * response sets the real value. If reading the config fails, the previous value is kept.
     */
    int authenticationFactor = 2;
    /**
     * Holds 1 or 2. It is set to 2 only when the password field is revealed, and it is reset to 1
     * at the start of every login response. The device-code observer reads it to decide whether to
     * skip the config step.
     */
    int loginStep = 1;
    SharedPreferences prefs;
    /**
     * usePasswordLogin is set to true by the action button or a biometric error, and to false by a
     * tap on the fingerprint icon. Its default of false also applies to the automatic prompt. The
     * other two flags are refreshed from the "biometric_reg" and "disabled_biometric" preferences
     * before use.
     */
    boolean usePasswordLogin, biometricRegistered, biometricDisabled;
    // Check if biometric login attempt has been made in the current session
    private boolean biometricAttempted = false;
    /**
     * Mirrors the default-preference key "advisory". It is set to true after a CC0193 response and
     * cleared in navigateToMainTab. While it is true, updateBiometricVisibility hides the
     * fingerprint icon.
     */
    private boolean advisoryShown = false;

    private AbstractFormBinding binding;
    /**
     * Created in onCreate before any observer or click listener can use it. It is shown when a
     * request starts and dismissed by the observers.
     */
    private ProgressDialog progressDialog;

    /**
     * Called in onCreate before setContentView, so the layout is inflated under the chosen night
     * mode.
     */
    public void setNightMode(boolean isDark) {
        AppCompatDelegate.setDefaultNightMode(isDark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        getDelegate().applyDayNight();
    }

    /**
     * Binds the prompt to the signature through a CryptoObject, so the keystore key becomes usable
     * only after the user authenticates. The subtitle uses "username_biometric", which is an empty
     * string when unset. With a null signature, no prompt is shown.
     */
    private void showBiometricPrompt(Signature signature) {
        BiometricPrompt.AuthenticationCallback authenticationCallback = createAuthCallback();

        BiometricPrompt biometricPrompt = new BiometricPrompt(this, KeystoreHelper.createMainThreadExecutor(), authenticationCallback);
        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptInfoBuilder.setTitle("Biometric Login");
        promptInfoBuilder.setSubtitle("Username " + sharedPreferences.getString("username_biometric", ""));
        promptInfoBuilder.setNegativeButtonText("Cancel");
        BiometricPrompt.PromptInfo promptInfo = promptInfoBuilder.build();

        if (signature != null) {
            Log.i("LoginIDPActivity", "Show biometric prompt");
            biometricPrompt.authenticate(promptInfo,
                    new BiometricPrompt.CryptoObject(signature));
        }
    }

    /**
     * The error callback switches to password login. The success callback signs the challenge and
     * then starts the login chain. The failed callback fires when a biometric is not recognised
     * while the prompt stays open, and here it only shows a toast.
     */
    private BiometricPrompt.AuthenticationCallback createAuthCallback() {
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {

                // Makes the later observers use the typed credentials instead of decrypting the
                // stored ones.
                usePasswordLogin = true;
                super.onAuthenticationError(errorCode, errString);

            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Log.i("LoginIDPActivity", "onAuthenticationSucceeded");
                super.onAuthenticationSucceeded(result);
                // The CryptoObject carries a signature only because showBiometricPrompt passed one
                // in.
                if (result.getCryptoObject() != null && result.getCryptoObject().getSignature() != null) {
                    try {
                        Signature signature = result.getCryptoObject().getSignature();
                        // Signing with the authenticated signature must happen inside this
                        // callback. A SignatureException is rethrown as an unchecked exception
                        // with no message.
                        signature.update(challengeMessage.getBytes());
                        String signedMessage = Base64.encodeToString(signature.sign(), Base64.URL_SAFE);

                        Log.i("LoginIDPActivity", "Message: " + challengeMessage);
                        Log.i("LoginIDPActivity", "Signature (Base64 EncodeD): " + signedMessage);
                        progressDialog.show();
                        // usePasswordLogin is still false here unless an earlier error or button
                        // press set it, so the auth and login observers take the stored-credential
                        // branches.
                        loginViewModel.fetchDeviceCode();
                    } catch (SignatureException e) {
                        throw new RuntimeException();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(getApplicationContext(), "User Cancelled", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * showBiometricAdvisory is passed to KeystoreHelper.checkBiometricStatus: true from the icon
     * tap and false from the automatic start in updateBiometricVisibility. The prompt starts only
     * when that check returns true.
     */
    void tryBiometricLogin(Context context, Boolean showBiometricAdvisory) {
        if (KeystoreHelper.checkBiometricStatus(context, showBiometricAdvisory)) {
            startBiometricAuth();
        }
    }

    /**
     * Used for the password-expiry warning. Pressing Ok calls submitExpiry, and the expiry
     * observer then fetches the access token when the next step is null, so this dialog continues
     * the login rather than ending it.
     */
    void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        if (title != null) builder.setTitle(title);
        builder.setMessage(message);


        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tokenViewModel.submitExpiry();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Dialog buttons exist only once the dialog is shown, so the colour is set in the
                // show listener.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        });
        dialog.show();
        // font
        TextView textView = dialog.findViewById(android.R.id.message);
        Typeface face = ResourcesCompat.getFont(this, R.font.opensans_semibold);
        textView.setTextSize(15);
        textView.setTypeface(face);

    }

    /**
     * Generates an EC key pair under the sessionId alias and builds a signature for the same
     * alias. Any exception sets the signature to null. Both that case and an unsupported device
     * end in the fingerprint_2 alert. For example, if generateEcKeyPair throws, no prompt appears
     * and only the alert is shown.
     */
    void startBiometricAuth() {
        if (KeystoreHelper.isBiometricSupported(this)) {
            KeyPair kp = null;
            Signature signature;
            try {
                kp = KeystoreHelper.generateEcKeyPair(sessionId, true);
                String pubKey = Base64.encodeToString(kp.getPublic().getEncoded(), Base64.URL_SAFE);
                // Has the form "<URL-safe Base64 public key>:<sessionId>:12345". URL_SAFE is used
                // without NO_WRAP, so the encoded key can contain line breaks that become part of
                // the challenge.
                challengeMessage = pubKey + ":" + sessionId + ":" + "12345";
                signature = KeystoreHelper.createSignature(sessionId);
            } catch (Exception e) {
                signature = null;
            }
            if (signature != null) {
                showBiometricPrompt(signature);
                return;
            }
        }
        FormatUtils.showAlertDialog(this, "", getResources().getString(R.string.fingerprint_2));

    }

    /**
     * Called only on API 23 and up. The icon is shown when "username_password" is set and the
     * advisory flag is false. "username_password" is set after a successful password login. If
     * biometrics are also registered, the prompt starts at once without the advisory.
     */
    void updateBiometricVisibility() {
        // Get the value of biometric_reg from SharedPreferences
        biometricRegistered = PrefsHelper.getBoolean(this, "biometric_reg");
        boolean usernamePassword = PrefsHelper.getBoolean(this, "username_password");
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        advisoryShown = prefs.getBoolean("advisory", false);
        // Toggle visibility of imageView based on stored credentials and the advisory flag
        if (usernamePassword && !advisoryShown) {
            binding.imageView.setVisibility(View.VISIBLE);
            if (biometricRegistered) {
                tryBiometricLogin(this, false);
            }
        } else {
            binding.imageView.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is not cancelable, so Back cannot dismiss it. OK sends the user to the home
     * screen and finishes this activity.
     */
    public void showRootedDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // Setting title
        alertDialog.setTitle("Alert");

        // Setting message
        alertDialog.setMessage(message);

        // Set non-cancelable to the AlertDialog
        alertDialog.setCancelable(false);

        // Setting OK button
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        finish();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Stores rather than removes credentials. It encrypts the session token, which the login
     * observer set to the typed username, and encrypts the text of the password field. Exceptions
     * from these steps are ignored. Setting "username_password" to true makes the fingerprint icon
     * visible on the next visit. It runs only on the password path after a successful or expiring
     * password step.
     */
    void clearBiometricCredentials() {
        try {
            KeystoreHelper.encryptUsername(this, MyApp.getInstance().getSessionToken());
            KeystoreHelper.encryptPassword(this, binding.amountLayout.getEditText().getText().toString().trim());
        } catch (Exception e) {
        }

        KeystoreHelper.decryptPassword(this);
        PrefsHelper.putBoolean(this, "username_password", true);

    }

    void setupClickListeners() {
        // An empty username only shows a toast. Otherwise the remember-me choice and the username
        // are saved before any request, so restoreRememberMe brings them back even if the login
        // fails.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.secondLayout.getEditText().getText().toString().trim().isEmpty()) {
                    FormatUtils.showToast(LoginIDPActivity.this, "Please enter username.");
                    return;
                } else {
                    usePasswordLogin = true;
                    progressDialog.show();
                    sharedPreferences.edit().putBoolean("remember_me", binding.checkBox.isChecked()).apply();
                    sharedPreferences.edit().putString("username", binding.secondLayout.getEditText().getText().toString().trim()).apply();
                    // The password field becomes VISIBLE only in the login-observer branches that
                    // set loginStep to 2. Its visibility therefore marks whether the user is
                    // entering the username first or submitting the password second.
                    if (binding.amountLayout.getVisibility() == View.GONE) {
                        // For the first iteration
                        loginViewModel.fetchDeviceCode();
                    } else {
                        // For the second iteration after capturing the username and password
                        loginViewModel.loginWithStoredCredentials();
                    }
                }

            }
        });

        binding.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Below API 23, tapping the icon does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    biometricRegistered = PrefsHelper.getBoolean(LoginIDPActivity.this, "biometric_reg");
                    biometricDisabled = PrefsHelper.getBoolean(LoginIDPActivity.this, "disabled_biometric");
                    // Clearing this flag makes the auth and login observers decrypt the stored
                    // username and password instead of using the form.
                    usePasswordLogin = false;

                    if (biometricRegistered) {
                        // If biometric prompt can be shown, then start flow using boolean true
                        tryBiometricLogin(LoginIDPActivity.this, true);
                    } else {
                        // Shows login_2 when biometrics were disabled and login_1 otherwise.
                        FormatUtils.showAlertDialog(LoginIDPActivity.this, "", LoginIDPActivity.this.getString(biometricDisabled ? R.string.login_2 : R.string.login_1));
                    }
                }
            }
        });

        binding.note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginIDPActivity.this, ForgotPasswordActivity.class));
            }
        });
    }

    /**
     * Fills in the username through the bound loginName LiveData only when remember-me was saved.
     * valueText always receives the fixed text "7.5".
     */
    void restoreRememberMe() {
        // Check if "Remember Me" option is enabled
        boolean rememberMe = sharedPreferences.getBoolean("remember_me", false);
        if (rememberMe) {
            binding.checkBox.setChecked(true);
            // Get the stored username
            String storedUsername = sharedPreferences.getString("username", "");
            loginViewModel.loginName.setValue(storedUsername);
        }
        binding.valueText.setText(String.format("%s", "7.5"));
    }

    /**
     * Clears the advisory flag with commit(), which writes synchronously before the next screen
     * starts. It passes the user id and the session token, which holds the typed username.
     * finish() removes the login screen from the back stack.
     */
    void navigateToMainTab() {
        prefs = PreferenceManager.getDefaultSharedPreferences(LoginIDPActivity.this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("advisory", false);
        editor.commit();
        Intent loginIntent = new Intent(LoginIDPActivity.this, MainActivityTab.class);
        loginIntent.putExtra("user_name", MyApp.getInstance().getUserId());
        loginIntent.putExtra("login_name", MyApp.getInstance().getSessionToken());
        startActivity(loginIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNightMode(FormatUtils.isDarkTheme(this));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        tokenViewModel = new ViewModelProvider(this).get(OtpViewModel.class);
        binding.setModel(loginViewModel);

        loginViewModel.reset();

        FormatUtils.getDeviceId();

        FormatUtils.formatCompactDate("1637190202");

        TokenManager.cancelTimerJob();

        //create these values dynamically.
        FormatUtils.pendingMessage = android.os.Build.DEVICE;  // get device name(OnePlus).
        FormatUtils.currentUserName = android.os.Build.VERSION.RELEASE; // get OS version(10).
        progressDialog = FormatUtils.createProgressDialog(this, "Logging in..");
        restoreRememberMe();

        // The biometric keystore calls are made only on API 23 and up. Below that, the icon keeps
        // its visibility from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            updateBiometricVisibility();

        // On success, the first step or any biometric attempt goes on to fetchConfig. Only the
        // second step with password login goes straight to loginWithStoredCredentials. For
        // example, loginStep 2 with usePasswordLogin true skips config. On an error, the progress
        // dialog is dismissed and the server message is shown.
        loginViewModel.getDeviceCodeResponse().observe(this, new Observer<ResponseWrapper<DeviceCodeResponse>>() {
            @Override
            public void onChanged(ResponseWrapper<DeviceCodeResponse> deviceCodeResponseResponseWrapper) {
                if (deviceCodeResponseResponseWrapper.getErrorResponse() == null) {
                    if (loginStep == 1 || !usePasswordLogin) {
                        loginViewModel.fetchConfig();
                    } else {
                        // Username and password are already entered, proceed with login
                        loginViewModel.loginWithStoredCredentials();
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    FormatUtils.showToast(LoginIDPActivity.this, deviceCodeResponseResponseWrapper.getErrorResponse().getErrorMessage());
                }
            }
        });

        loginViewModel.getConfigResponse().observe(this, new Observer<ResponseWrapper<ConfigResponse>>() {
            @Override
            public void onChanged(ResponseWrapper<ConfigResponse> configResponseWrapper) {
                if (configResponseWrapper.getErrorResponse() == null) {
                    try {
                        // If any getter in this chain throws, the exception is printed,
                        // authenticationFactor keeps its previous value, and the auth request
                        // still goes ahead.
                        authenticationFactor = configResponseWrapper.getT().getFirmConfig().getAuthenticationFactor();

                    } catch (Exception e) {
                        System.out.println("================" + e);
                    }
                    loginViewModel.fetchAuthResponse();
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    FormatUtils.showToast(LoginIDPActivity.this, configResponseWrapper.getErrorResponse().getErrorMessage());
                }

            }
        });

        loginViewModel.getAuthResponse().observe(this, new Observer<ResponseWrapper<AuthenticationAPIResponse>>() {
            @Override
            public void onChanged(ResponseWrapper<AuthenticationAPIResponse> authenticationAPIResponseWrapper) {
                if (authenticationAPIResponseWrapper.getErrorResponse() == null) {
                    // This reduces to !biometricRegistered || usePasswordLogin. For example, with
                    // registered true and password false, the stored username is decrypted.
                    // Otherwise an empty string is passed.
                    if (!biometricRegistered || (biometricRegistered && usePasswordLogin)) {
                        loginViewModel.requestLogin("");
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String userName = KeystoreHelper.decryptUsername(LoginIDPActivity.this);
                            loginViewModel.requestLogin(userName);
                        }
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    FormatUtils.showToast(LoginIDPActivity.this, authenticationAPIResponseWrapper.getErrorResponse().getErrorMessage());
                }

            }
        });


        // Always dismisses the progress dialog and resets loginStep first. The branches below then
        // either reveal the password field, log in with stored credentials, or open the OTP
        // screen. The choice depends on authenticationFactor, the next step id, the OTP and
        // opt-out params, and the region value.
        loginViewModel.getLoginResponse().observe(this, new Observer<ResponseWrapper<AuthenticationAPIResponse>>() {
            @Override
            public void onChanged(ResponseWrapper<AuthenticationAPIResponse> requestLoginResponseWrapper) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                loginStep = 1;
                if (requestLoginResponseWrapper.getErrorResponse() == null) {
                    String nextStepId = requestLoginResponseWrapper.getT().getNextStep().getId();
                    String optOutStatus = MyApp.getInstance().getRegion();
                    // The typed username is stored as the session token. clearBiometricCredentials
                    // later encrypts it, and navigateToMainTab passes it on.
                    MyApp.getInstance().setSessionToken(binding.secondLayout.getEditText().getText().toString().trim());
                    // Example: with factor 0, biometrics registered and password login false, the
                    // stored credentials are submitted here. The check below is then false, so the
                    // else branch runs. Setting biometricAttempted stops the later branches from
                    // submitting the same credentials a second time.
                    if (authenticationFactor == 0 && biometricRegistered && !usePasswordLogin) {
                        progressDialog.show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String userName = KeystoreHelper.decryptUsername(LoginIDPActivity.this);
                            String password = KeystoreHelper.decryptPassword(LoginIDPActivity.this);
                            loginViewModel.loginWithPassword(userName, password);
                            biometricAttempted = true; // Set to true to indicate a biometric login attempt was made
                        }

                    }

                    // With factor 0 on the password path, the server's next step is ignored and
                    // the password field is simply revealed.
                    if (authenticationFactor == 0 && usePasswordLogin) {
                        loginStep = 2;
                        binding.amountLayout.setVisibility(View.VISIBLE);
                        // This means Authentication Factor is 0 then allow user to re-enter the username and password only
                    } else {
                        ParamBrowserResponse paramBrowserResponse = requestLoginResponseWrapper.getT().getNextStep().getParams();
                        // Password step with OTP goes to the OTP screen
                        if (nextStepId.equals("password") && paramBrowserResponse.isDisplayOtp()) {
                            Intent otpActivty = new Intent(LoginIDPActivity.this, OtpIDPActivity.class);
                            startActivity(otpActivty);
                            finish();
                        } else {
                            // Password step for a user who opted out of OTP
                            if (nextStepId.equals("password") && (paramBrowserResponse.isUserOptOutEnabled() || optOutStatus.equals(LoginKeys.trueValue))) {
                                if (!biometricRegistered || (biometricRegistered && usePasswordLogin)) {
                                    loginStep = 2;
                                    binding.amountLayout.setVisibility(View.VISIBLE);
                                } else {
                                    if (!biometricAttempted) { // Check if biometric attempt has not been made
                                        progressDialog.show();
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            String userName = KeystoreHelper.decryptUsername(LoginIDPActivity.this);
                                            String password = KeystoreHelper.decryptPassword(LoginIDPActivity.this);
                                            loginViewModel.loginWithPassword(userName, password);
                                        }
                                    }
                                }
                            } else {

                                // An empty region with no biometric registration on the password
                                // path reveals the password field whatever the next step is.
                                if (optOutStatus.equals("") && !biometricRegistered && usePasswordLogin) {
                                    loginStep = 2;
                                    binding.amountLayout.setVisibility(View.VISIBLE);
                                } else if (!biometricAttempted && nextStepId.equals("password") && biometricRegistered && !usePasswordLogin) {
                                    progressDialog.show();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        String userName = KeystoreHelper.decryptUsername(LoginIDPActivity.this);
                                        String password = KeystoreHelper.decryptPassword(LoginIDPActivity.this);
                                        loginViewModel.loginWithPassword(userName, password);
                                    }
                                } else {
                                    // Plain password login: show the password field
                                    if (usePasswordLogin && !paramBrowserResponse.isUserOptOutEnabled() && !paramBrowserResponse.isDisplayOtp() && optOutStatus.equals("") && nextStepId.equals("password")) {
                                        // Only reached when all five conditions hold. Otherwise
                                        // the response changes nothing visible except the
                                        // dismissed dialog.
                                        loginStep = 2;
                                        binding.amountLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                    // Cleared at the end, so the flag only guards against duplicates within this
                    // one response.
                    biometricAttempted = false;
                } else {
                    FormatUtils.showToast(LoginIDPActivity.this, requestLoginResponseWrapper.getErrorResponse().getErrorMessage());
                }
            }
        });

        // A null next step means the password was accepted. Then the credentials are stored if the
        // password path was used, and the access token is fetched. Each other known step id shows
        // a matching dialog. An unknown id is shown as a toast.
        loginViewModel.getPasswordResponse().observe(this, new Observer<ResponseWrapper<AuthenticationAPIResponse>>() {
            @Override
            public void onChanged(ResponseWrapper<AuthenticationAPIResponse> loginPasswordResponse) {
                if (progressDialog != null) progressDialog.dismiss();

                if (loginPasswordResponse.getErrorResponse() == null) {

                    String nextStepId = loginPasswordResponse.getT().getNextStep().getId();

                    if (nextStepId == null) {
                        if (usePasswordLogin) {
                            clearBiometricCredentials();
                        }

                        tokenViewModel.fetchAccessToken();

                    } else if (nextStepId.equals("changepassword")) {

                        // The expired param chooses the change-password message; otherwise the
                        // reset message is shown.
                        if (loginPasswordResponse.getT().getNextStep().getParams().isExpired()) {
                            FormatUtils.showSessionExpiredDialog(LoginIDPActivity.this, "Change Password",IDPLoginErrorCodeEnum.IDP_CHANGE_PASSWORD);
                        } else {
                            FormatUtils.showSessionExpiredDialog(LoginIDPActivity.this, "",IDPLoginErrorCodeEnum.IDP_RESET_PASSWORD);
                        }
                    } else if (nextStepId.equals("passwordExpiryWarning")) {

                        if (usePasswordLogin) {
                            clearBiometricCredentials();
                        }


                        ParamBrowserResponse paramBrowserResponse = loginPasswordResponse.getT().getNextStep().getParams();

                        String passExpWarning = paramBrowserResponse.getPasswordExpWarning();

                        // Strips the "CC0272:" prefix and cuts the text at the first "(". For
                        // example, "CC0272: Expires soon (x)" becomes " Expires soon ". With no
                        // "(", indexOf returns -1 and the substring throws. The exception is
                        // ignored, so the prefix-stripped text is kept.
                        try {
                            passExpWarning = passExpWarning.replace("CC0272:", "");
                            passExpWarning = passExpWarning.substring(0, passExpWarning.indexOf("("));
                        } catch (Exception e) {

                        }

                        showErrorDialog(IDPLoginErrorCodeEnum.IDP_272_MSG, passExpWarning);
                    } else if (nextStepId.equals("username")) {

                        // On a username step, the biometric path with no error code retries with
                        // the stored credentials. CC0193 on the biometric path shows the
                        // re-authenticate dialog and sets "advisory", which hides the icon next
                        // time. Any other code is mapped by IDPCheckLoginErrorCodes. A null
                        // message shows nothing.
                        MessagesOuterResponse message = loginPasswordResponse.getT().getNextStep().getParams().getMessages();
                        if (message != null) {
                            if (biometricRegistered && !usePasswordLogin && message.getErrorCode() == null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    String userName = KeystoreHelper.decryptUsername(LoginIDPActivity.this);
                                    String password = KeystoreHelper.decryptPassword(LoginIDPActivity.this);
                                    loginViewModel.loginWithPassword(userName, password);
                                }
                            } else if (!usePasswordLogin && message.getErrorCode().equalsIgnoreCase("CC0193")) {
                                FormatUtils.showSessionExpiredDialog(LoginIDPActivity.this, "", "For some security reasons, Please re-authenticate yourself to use the biometric feature.");
                                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("advisory", true);
                                editor.commit();
                            } else {
                                FormatUtils.showSessionExpiredDialog(LoginIDPActivity.this, "", IDPCheckLoginErrorCodes.checkIDError(message.getErrorCode()));
                            }
                        }
                    } else if (nextStepId.equals("otpdevice")) {
                        FormatUtils.showSessionExpiredDialog(LoginIDPActivity.this, "", AppMessages.otpSetupMessage);
                    } else if (nextStepId.equals("policy")) {
                        FormatUtils.showSessionExpiredDialog(LoginIDPActivity.this, "", IDPLoginErrorCodeEnum.IDP_POLICY);
                    } else {
                        FormatUtils.showToast(LoginIDPActivity.this, loginPasswordResponse.getT().getNextStep().getId());
                    }
                } else {
                    FormatUtils.showToast(LoginIDPActivity.this, loginPasswordResponse.getErrorResponse().getErrorMessage());
                }
            }
        });

        // Follows the Ok press on the expiry warning. A null next id fetches the access token. Any
        // other id is shown as a toast, and an error shows the session dialog.
        tokenViewModel.getExpiryResponse().observe(this, new Observer<ResponseWrapper<AuthenticationAPIResponse>>() {
            @Override
            public void onChanged(ResponseWrapper<AuthenticationAPIResponse> expiryResponse) {

                if (progressDialog != null) progressDialog.dismiss();

                if (expiryResponse.getErrorResponse() == null) {

                    String nextId = expiryResponse.getT().getNextStep().getId();

                    if (nextId == null) tokenViewModel.fetchAccessToken();
                    else FormatUtils.showToast(LoginIDPActivity.this, nextId);
                } else {

                    FormatUtils.showSessionExpiredDialog(LoginIDPActivity.this, "", expiryResponse.getErrorResponse().getErrorMessage());

                }


            }
        });

        // On success, an unregistered user who has neither skipped nor disabled biometrics is sent
        // to biometric enrollment. Everyone else goes to the main tabs. Both routes finish this
        // activity.
        tokenViewModel.getAccessTokenResponse().observe(this, new Observer<ResponseWrapper<AccessTokenResponse>>() {
            @Override
            public void onChanged(ResponseWrapper<AccessTokenResponse> accessTokenResponse) {
                if (progressDialog != null) progressDialog.dismiss();
                if (accessTokenResponse.getErrorResponse() == null) {
                    if (!biometricRegistered) {
                        boolean biometricSkip = PrefsHelper.getBoolean(LoginIDPActivity.this, "skip_biometric");
                        boolean disabledBiometric = PrefsHelper.getBoolean(LoginIDPActivity.this, "disabled_biometric");
                        if (!biometricSkip && !disabledBiometric) {
                            Intent biometricIntent
                                    = new Intent(LoginIDPActivity.this, ActivityBiometricLogin.class);
                            startActivity(biometricIntent);
                            finish();
                        } else {
                            navigateToMainTab();
                        }
                    } else {
                        navigateToMainTab();
                    }
                } else {
                    FormatUtils.showSessionExpiredDialog(LoginIDPActivity.this, "", accessTokenResponse.getErrorResponse().getErrorMessage());
                }
            }

        });

        setupClickListeners();

        // Checked after every observer and listener is attached. On a rooted device, the
        // non-cancelable dialog blocks the screen until OK leaves the app.
        RootDetector root = new RootDetector();
        if(root.isDeviceRooted(getApplicationContext()))
        {
            showRootedDialog("This device is rooted. You can't use this app.");
        }
    }
}
