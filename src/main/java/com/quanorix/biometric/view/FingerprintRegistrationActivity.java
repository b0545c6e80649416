/*
 * Runs a standalone biometric key registration that starts when the screen is created and again on
 * each tap of the fingerprint image. Registration checks that biometrics are usable, generates an
 * EC signing key in the Android Keystore under the nonce alias, builds the message to sign,
 * reloads that key to set up a SHA256withECDSA signature, and shows a prompt tied to it. On
 * success the message is signed, and the message and signature are shown in a toast.
 * generateKeyPair must run before createSignature, because loadKeyPair returns null for an alias
 * that holds no key.
 */
package com.quanorix.biometric.view;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.quanorix.binding.FingerprintBinding;
import com.quanorix.util.FormatUtils;
import com.quanorix.mobile.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.util.UUID;
import java.util.concurrent.Executor;

public class FingerprintRegistrationActivity extends AppCompatActivity {

    private static final String TAG = FingerprintRegistrationActivity.class.getName();
    /**
     * Static, so there is one random value per process; it is both the key alias and the middle
     * part of the message, so every registration in the process reuses one alias.
     */
    private static final String sessionNonce = UUID.randomUUID().toString();
    FingerprintBinding binding;
    /**
     * Set by startRegistration before the prompt and read by the success callback.
     */
    private String message;

    /**
     * Posts each task to the main looper, so the prompt callbacks, which show toasts, run on the
     * UI thread.
     */
    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }

    /**
     * Builds a signing-only key on the P-256 curve that allows SHA-256, SHA-384 and SHA-512
     * digests; using it needs no user authentication, and the Keystore provider stores the pair
     * under keyName.
     */
    private KeyPair generateKeyPair(String keyName, boolean invalidatedByBiometricEnrollment) throws
            InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyPairGenerator kpg;
        // Taking the generator from the AndroidKeyStore provider keeps the private key inside the
        // Keystore.
        kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");


        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_SIGN)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256,
                        KeyProperties.DIGEST_SHA384,
                        KeyProperties.DIGEST_SHA512)
                .setUserAuthenticationRequired(false);
        // setInvalidatedByBiometricEnrollment exists only from API 24, so older devices skip the
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
        }
        kpg.initialize(builder.build());

        return kpg.generateKeyPair();
    }

    private void showBiometricPrompt(Signature cryptoObject) {

        BiometricPrompt.AuthenticationCallback authenticationCallback = createAuthCallback();
        BiometricPrompt prompt = new BiometricPrompt(this,
                createExecutor(),
                authenticationCallback);
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setSubtitle("Confirm fingerprint");
        builder.setTitle("Enable Biometric Login");
        builder.setNegativeButtonText("Cancel");
        BiometricPrompt.PromptInfo promptConfig = builder.build();
        // With null no prompt is shown; startRegistration only calls here with a signature.
        if(cryptoObject != null) {
            Log.i(TAG, "Show biometric prompt");
            prompt.authenticate(promptConfig, new BiometricPrompt.CryptoObject(cryptoObject));
        }
    }

    private KeyPair loadKeyPair(String keyName) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        KeyPair keyPair = null;
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An Android Keystore must be loaded, with no stream, before its aliases can be read.
        keyStore.load(null);
        if (keyStore.containsAlias(keyName)) {
            PublicKey publicKey = keyStore.getCertificate(keyName).getPublicKey();
            // The Keystore takes no password, hence null; the public key comes from the stored
            // certificate.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyName, null);
            keyPair = new KeyPair(publicKey, privateKey);
        }
        return keyPair;
    }

    /**
     * Returns null when the alias holds no key; SHA256withECDSA uses SHA-256, one of the digests
     * allowed when the key was generated.
     */
    private Signature createSignature(String keyName) throws IOException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            UnrecoverableKeyException,
            CertificateException {
        KeyPair keyPair = loadKeyPair(keyName);
        if(keyPair != null) {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(keyPair.getPrivate());
            return signature;
        } else {
            return null;
        }
    }

    /**
     * From Android 10 it asks BiometricManager for BIOMETRIC_SUCCESS; on earlier versions it needs
     * fingerprint hardware and at least one enrolled fingerprint. Anything else yields false.
     */
    private boolean isBiometricAvailable() {
        boolean available = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BiometricManager biometricManager = BiometricManager.from(this);
            if(biometricManager != null) {
                if(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                    available = true;
                }
            }
        } else {
            FingerprintManagerCompat biometricManager = FingerprintManagerCompat.from(this);
            if(biometricManager.isHardwareDetected()) {
                if(biometricManager.hasEnrolledFingerprints()) {
                    available = true;
                }
            }
        }
        return available;
    }

    private BiometricPrompt.AuthenticationCallback createAuthCallback() {
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            // Errors, including Cancel, are only passed to the base class, so the user sees
            // nothing.
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Log.i(TAG, "onAuthenticationSucceeded");
                super.onAuthenticationSucceeded(result);
                // Without the Signature handed back by the prompt there is nothing to sign, so
                // only a toast is shown.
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

                    // Example: message K:N:D with signature S is shown as K:N:D:S.
                    Toast.makeText(getApplicationContext(), message + ":" + signatureStr, Toast.LENGTH_SHORT).show();
                } catch (SignatureException e) {
                    throw new RuntimeException();
                }

            }
        };
    }

    private Executor createExecutor() {
        return new MainThreadExecutor();
    }

    /**
     * Unusable biometrics give a toast; an exception anywhere in key or signature setup leaves the
     * signature null and shows the fingerprint_2 dialog instead of the prompt.
     */
    void startRegistration() {
        if(isBiometricAvailable()) {
            Log.i(TAG, "Try registration");
            Signature signature = null;
            try {
                // Each run generates a new key pair under the same nonce alias.
                KeyPair keyPair = generateKeyPair(sessionNonce, true);
                String encodedPublicKey = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.URL_SAFE);
                String deviceId = "12345";
                // Example: public key text K, nonce N and device id D give K:N:D.
                message = encodedPublicKey + ":" + sessionNonce + ":" + deviceId;
                signature = createSignature(sessionNonce);
            } catch (Exception e) {
                signature = null;
            }
            if(signature != null) {
                showBiometricPrompt(signature);
            } else {
                FormatUtils.showAlertDialog(this, "", getResources().getString(R.string.fingerprint_2));
            }
        } else {
            Toast.makeText(this, "Cannot use biometric", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint);
        startRegistration();
        binding.fingerprintImage.setOnClickListener(v -> startRegistration());

        // This status check only logs and does not gate registration; status codes not listed fall
        // through with no log.
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Log.e("MY_APP_TAG", "The user hasn't associated " +
                        "any biometric credentials with their account.");
                break;
        }
    }
}
