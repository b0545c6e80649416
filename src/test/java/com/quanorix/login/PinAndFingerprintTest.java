/*
 * Opens the PIN confirmation and fingerprint registration screens directly and checks the toast
 * each one shows. The PIN screen gets the expected PIN as its "pin" extra and compares the typed
 * PIN only when the keyboard's Done action fires. The fingerprint test first makes
 * BiometricManager report a usable sensor and then builds the screen. It waits until
 * FingerprintStandIn reports a prompt, touches it, and reads the toast produced from the signed
 * key.
 */
package com.quanorix.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.inputmethod.EditorInfo;

import com.chaos.view.PinView;
import com.quanorix.FingerprintStandIn;
import com.quanorix.TestSupport;
import com.quanorix.biometric.view.ConfirmPinViewActivity;
import com.quanorix.biometric.view.FingerprintRegistrationActivity;
import com.quanorix.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The PIN confirmation and the fingerprint registration screens. Nothing in the app starts them,
 * so each is opened as its own code expects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = FingerprintStandIn.class)
public class PinAndFingerprintTest {

    /**
     * The application context, used both to build intents and to reach system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void typedPinIsCheckedAgainstTheExpectedOne() {
        // The "pin" extra holds the value the typed PIN is checked against.
        ConfirmPinViewActivity screen = Robolectric.buildActivity(ConfirmPinViewActivity.class,
                new Intent(app, ConfirmPinViewActivity.class).putExtra("pin", "4821")).setup().get();
        PinView pin = screen.findViewById(R.id.firstPinView);
        pin.setText("4821");
        // The check runs on the Done action, not on each keystroke; its result shows only as a
        // toast.
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // The same digits in a different order, so only an exact match passes.
        pin.setText("4812");
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Failure", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fingerprintRegistrationSignsItsKey() {
        // Prepares the device for this screen before it is built.
        TestSupport.setUpDevice(FingerprintRegistrationActivity.class);
        ShadowBiometricManager sensor = Shadow.extract(app.getSystemService(BiometricManager.class));
        // Set before the screen is built, so anything the screen reads from BiometricManager
        // during setup already sees a usable sensor.
        sensor.setCanAuthenticate(true);
        Robolectric.buildActivity(FingerprintRegistrationActivity.class).setup();
        // The prompt can appear after asynchronous work, so this polls instead of checking once.
        TestSupport.until(FingerprintStandIn::isShowing);
        FingerprintStandIn.touch();
        // Lets the authentication result and the toast that follows it run before the text is
        // read.
        TestSupport.settle();
        // the toast shows "public key:nonce:device id:signature"
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(":12345:"));
    }
}
