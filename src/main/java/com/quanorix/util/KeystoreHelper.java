/*
 * Wraps Android Keystore use for sign-in. AES keys encrypt the password and the username, whose
 * Base64 ciphertext and IV are kept through PrefsHelper and later decrypted with the key under the
 * same alias. EC key pairs are generated for signing and loaded back to build a SHA256withECDSA
 * Signature. Two checks report biometric capability with different authenticator sets, and an
 * executor posts work to the main thread. Each encrypt call creates a new key under its alias, so
 * a stored ciphertext can be decrypted only until the next encryption of the same kind of value.
 */
package com.quanorix.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Base64;
import android.util.Log;

import androidx.biometric.BiometricManager;

import com.quanorix.mobile.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeystoreHelper {

    /**
     * Creates a P-256 signing key pair inside AndroidKeyStore under keyName, replacing any entry
     * already under that alias, and the private key stays in the keystore. SHA-256 is among the
     * allowed digests, which createSignature relies on.
     */
    public static KeyPair generateEcKeyPair(String keyName, boolean invalidatedByBiometricEnrollment)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                KeyProperties.PURPOSE_SIGN)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))//SHA256withECDSA
                .setDigests(KeyProperties.DIGEST_SHA256,
                        KeyProperties.DIGEST_SHA384,
                        KeyProperties.DIGEST_SHA512)
                // Key use does not require user authentication
                .setUserAuthenticationRequired(false);

        // Generated keys will be invalidated if the biometric templates are added more to user device
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setInvalidatedByBiometricEnrollment exists only from API 24, so on older devices the
            // argument is ignored and the platform default applies.
            builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
        }

        keyPairGenerator.initialize(builder.build());

        return keyPairGenerator.generateKeyPair();
    }

    /**
     * Runnables given to this executor run on the main looper, where callbacks that touch views
     * must run.
     */
    public static Executor createMainThreadExecutor() {
        return new MainThreadExecutor();
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            // post queues the runnable, so it runs later even when execute is called on the main
            // thread.
            handler.post(runnable);
        }
    }

    //region Encryption
    static SecretKey generateAesKey(String alias) {
        // Generating under an existing alias replaces that key, so ciphertext made with the old
        // key can no longer be decrypted. The key allows only CBC with PKCS7 padding, matching the
        // transformation the encrypt and decrypt methods build. Checked failures are rethrown as
        // RuntimeException, which the encrypt methods do not catch.
        KeyGenerator keyGenerator = null;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");  /*AES KeyGenerator*/
            keyGenerator.init(new KeyGenParameterSpec.Builder(alias,  /*keystore alias*/
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)/*key purposes*/
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)/*block modes*/
                    .setUserAuthenticationRequired(false)
                    .setUserAuthenticationValidityDurationSeconds(5)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)/*encryption paddings*/
                    .build());
            return keyGenerator.generateKey();/*get SecretKey*/
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to create key", e);
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to create key", e);
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to create key", e);
        }
    }

    /**
     * Encrypts with a fresh password_key and stores the Base64 ciphertext and IV under two
     * preference names; decryptPassword needs both values plus that same key.
     */
    public static void encryptPassword(Context context, String password) {
        try {
            SecretKey key = generateAesKey("password_key");
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);/*transformation*/
            // Initializing without an IV lets the keystore pick a random one, which getIV then
            // returns for storage, so equal passwords give different ciphertexts.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bytesIv = cipher.getIV();
            byte[] bytesEncrypted = cipher.doFinal(password.getBytes("UTF-8"));

            // Both writes come after doFinal, so a caught failure before this point leaves both
            // stored values unchanged.
            PrefsHelper.putString(context, "idp_password",
                    Base64.encodeToString(bytesEncrypted, Base64.DEFAULT));/*encrypted data*/
            PrefsHelper.putString(context, "encryptionIv",
                    Base64.encodeToString(bytesIv, Base64.DEFAULT));/*Iv used in encryption*/
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (UserNotAuthenticatedException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            // ignored
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 29 both checks on fingerprintManagerCompat must pass; from API 29 the biometric
     * manager must report success for BIOMETRIC_STRONG.
     */
    public static boolean isBiometricSupported(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            androidx.core.hardware.fingerprint.FingerprintManagerCompat fingerprintManagerCompat = androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context);
            if (!fingerprintManagerCompat.isHardwareDetected()) {
                return false;
            } else if (!fingerprintManagerCompat.hasEnrolledFingerprints()) {
                return false;
            }

        } else {
            androidx.biometric.BiometricManager biometricManager = androidx.biometric.BiometricManager.from(context);
            if (biometricManager == null) return false;
            else {
                if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_SUCCESS) {
                    return false;
                }
            }
        }
        // Reached only when every check for the running API level passed.
        return true;
    }

    /**
     * Returns true only for BIOMETRIC_SUCCESS; every other result shows an alert on context unless
     * showAlerts is false, so context
     * must be able to host a dialog. The default branch reads from BaseContext, which throws if
     * setAppContext never ran.
     */
    public static boolean checkBiometricStatus(Context context, Boolean showAlerts) {
        // Asks about BIOMETRIC_WEAK or DEVICE_CREDENTIAL, a wider set than the BIOMETRIC_STRONG
        // that isBiometricSupported checks, so the two methods can disagree on the same device;
        // canAuthenticate is called once for the log and again for the switch.
        androidx.biometric.BiometricManager biometricManager = androidx.biometric.BiometricManager.from(context);
        Log.d("MY_APP_TAG_BIO_CODE_CODE", String.valueOf(biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)));

        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                final String noBiometricHardware = "No biometric features available on this device.";
                Log.e("MY_APP_TAG", noBiometricHardware);
                // A null showAlerts is not Boolean.FALSE, so it shows the alert just as true does.
                if (!Boolean.FALSE.equals(showAlerts)) FormatUtils.showAlertDialog(context, "", noBiometricHardware);
                return false;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                final String unavailableBiometricMessage = "Biometric features are currently unavailable.";
                Log.e("MY_APP_TAG", unavailableBiometricMessage);
                if (!Boolean.FALSE.equals(showAlerts)) FormatUtils.showAlertDialog(context, "", unavailableBiometricMessage);
                return false;
            default: // none enrolled or any other error
                // The same resource string is logged and, when alerts are on, shown.
                Log.e("MY_APP_TAG", BaseContext.getResources().getString(R.string.fingerprint_2));
                final String fingerprint2 = BaseContext.getResources().getString(R.string.fingerprint_2);
                if (!Boolean.FALSE.equals(showAlerts)) FormatUtils.showAlertDialog(context, "", fingerprint2);
                return false;
        }
    }

    /**
     * Base64 decoding runs before the try, so malformed stored text reaches the caller as an
     * unchecked exception, while each caught keystore or cipher failure is printed and ends in the
     * empty string. An empty result therefore cannot be told apart from an empty stored password.
     */
    public static String decryptPassword(Context context) {
        String encryptedStr = PrefsHelper.getString(context, "idp_password");
        byte[] bytesIv = Base64.decode(PrefsHelper.getString(context, "encryptionIv"), Base64.DEFAULT);
        byte[] bytesEncrypted = Base64.decode(encryptedStr, Base64.DEFAULT);
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Needs the key from the most recent encryptPassword; the IV is passed explicitly
            // because CBC decryption requires the one used to encrypt.
            SecretKey key = (SecretKey) keyStore.getKey("password_key", null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);/*transformation*/
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(bytesIv));/*config. cipher to decrypt data*/
            byte[] result2 = cipher.doFinal(bytesEncrypted);/*now decrypt the data from encryptData byte array*/

            return new String(result2, "UTF-8");/*String*/
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UserNotAuthenticatedException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null when keyName has no entry; the public key is read from the certificate the
     * keystore keeps with the pair.
     */
    private static KeyPair loadKeyPair(String keyName)
            throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");

        keyStore.load(null);
        if (keyStore.containsAlias(keyName)) {
            // Get public key
            PublicKey publicKey = keyStore.getCertificate(keyName).getPublicKey();
            // Get private key
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyName, null);
            return new KeyPair(publicKey, privateKey);
        }

        return null;
    }

    /**
     * Same scheme as encryptPassword, with its own alias and preference names, so the username and
     * password keys are replaced independently.
     */
    public static void encryptUsername(Context context, String username) {
        try {
            SecretKey key = generateAesKey("username_key");
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);/*transformation*/
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bytesIv = cipher.getIV();
            byte[] bytesEncrypted = cipher.doFinal(username.getBytes("UTF-8"));

            PrefsHelper.putString(context, "idp_username",
                    Base64.encodeToString(bytesEncrypted, Base64.DEFAULT));/*encrypted data*/
            PrefsHelper.putString(context, "userEncryptionIv",
                    Base64.encodeToString(bytesIv, Base64.DEFAULT));/*Iv used in encryption*/
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (UserNotAuthenticatedException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            // ignored
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors decryptPassword for username_key, idp_username and userEncryptionIv, with the same
     * empty-string result on caught failures and uncaught Base64 errors.
     */
    public static String decryptUsername(Context context) {
        String encryptedStr = PrefsHelper.getString(context, "idp_username");
        byte[] bytesIv = Base64.decode(PrefsHelper.getString(context, "userEncryptionIv"), Base64.DEFAULT);
        byte[] bytesEncrypted = Base64.decode(encryptedStr, Base64.DEFAULT);
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("username_key", null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);/*transformation*/
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(bytesIv));/*config. cipher to decrypt data*/
            byte[] result2 = cipher.doFinal(bytesEncrypted);/*now decrypt the data from encryptData byte array*/

            return new String(result2, "UTF-8");/*String*/
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UserNotAuthenticatedException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return "";
    }

//endregion

    public static Signature createSignature(String keyName)
            throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        // A missing key pair gives null instead of an exception; otherwise the Signature is
        // initialized for signing, and the caller feeds data with update and calls sign.
        KeyPair keyPair = loadKeyPair(keyName);

        if (keyPair != null) {

            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(keyPair.getPrivate());

            return signature;
        }

        return null;
    }
}
