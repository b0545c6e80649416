// Stand-in for the device's fingerprint sensor behind the biometric prompt (Robolectric lacks it); installed by the tests only.
package com.quanorix;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

/**
 * Stand-in for the device's fingerprint sensor behind the system biometric prompt, which
 * Robolectric lacks: the prompt the app opens waits until the test touches the sensor with an
 * enrolled finger, and then hands back the CryptoObject the app gave it, as the device does.
 * Installed by the tests (@Config(shadows = FingerprintStandIn.class)), never by the app.
 */
@Implements(BiometricPrompt.class)
public class FingerprintStandIn {

    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel,
            Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        FingerprintStandIn.crypto = crypto;
        FingerprintStandIn.executor = executor;
        FingerprintStandIn.callback = callback;
    }

    /** Whether a prompt waits for a finger. */
    public static boolean isShowing() {
        return callback != null;
    }

    /** An enrolled finger touches the sensor: the waiting prompt succeeds. */
    public static void touch() {
        BiometricPrompt.AuthenticationCallback target = callback;
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(
                BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                ClassParameter.from(int.class, 2 /* BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC */));
        reset();
        executor.execute(() -> target.onAuthenticationSucceeded(result));
    }

    @Resetter
    public static void reset() {
        crypto = null;
        callback = null;
    }
}
