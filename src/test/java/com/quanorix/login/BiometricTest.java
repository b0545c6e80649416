/*
 * Covers biometric enrolment right after a password sign-in and the fingerprint sign-in it
 * enables. It uses the FingerprintStandIn shadow, whose isShowing reports the prompt and whose
 * touch supplies a finger. The @Before step makes the biometric manager report that it can
 * authenticate; one test turns that off again. enrolDevice writes what a finished enrolment leaves
 * behind, the stored credentials and two preference flags, so the sign-in tests start from an
 * enrolled device without going through the screens.
 */
package com.quanorix.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import com.quanorix.FingerprintStandIn;
import com.quanorix.MyApp;
import com.quanorix.TestSupport;
import com.quanorix.biometric.view.ActivityBiometricLogin;
import com.quanorix.biometric.view.ActivityBiometricSuccess;
import com.quanorix.home.MainActivityTab;
import com.quanorix.login.view.LoginIDPActivity;
import com.quanorix.mobile.R;
import com.quanorix.util.KeystoreHelper;
import com.quanorix.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * Biometric enrolment right after sign-in (enable with a fingerprint, skip) and the biometric
 * sign-in it allows, on a device with an enrolled fingerprint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = FingerprintStandIn.class)
public class BiometricTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceHasAFingerprint() {
        ShadowBiometricManager sensor = Shadow.extract(app.getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
    }

    /** Signs in with user name and password and opens the enrolment screen that follows. */
    private ActivityBiometricLogin enrolmentAfterSignIn() {
        // Signs in through SignInTest's helper with its shared password, then takes the enrolment
        // screen that the sign-in started.
        LoginIDPActivity signIn = SignInTest.signIn("demo", SignInTest.PASSWORD);
        return TestSupport.started(signIn, ActivityBiometricLogin.class);
    }

    @Test
    public void enableWithFingerprintShowsSuccessThenMainScreen() {
        ActivityBiometricLogin enrolment = enrolmentAfterSignIn();
        // The switch opens the fingerprint prompt; after a touch the screen sets "biometric_reg"
        // and starts the success screen.
        enrolment.findViewById(R.id.fingerprint_switch_btn).performClick();
        TestSupport.until(FingerprintStandIn::isShowing);
        FingerprintStandIn.touch();
        // Peeking leaves the intent queued for started() below.
        TestSupport.until(() -> shadowOf(enrolment).peekNextStartedActivity() != null);
        assertTrue(PrefsHelper.getBoolean(app, "biometric_reg"));

        Activity success = TestSupport.started(enrolment, ActivityBiometricSuccess.class);
        // OK on the success screen starts the main screen and finishes the success screen.
        success.findViewById(R.id.button_ok).performClick();
        assertEquals(MainActivityTab.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void skipOpensMainScreen() {
        ActivityBiometricLogin enrolment = enrolmentAfterSignIn();
        enrolment.findViewById(R.id.skip_btn).performClick();
        assertEquals(MainActivityTab.class.getName(),
                shadowOf(enrolment).getNextStartedActivity().getComponent().getClassName());
        // Skipping saves "skip_biometric" as true and goes straight to the main screen.
        assertTrue(PrefsHelper.getBoolean(app, "skip_biometric"));
    }

    /** What a password sign-in and the enrolment leave on the device. */
    void enrolDevice() {
        TestSupport.setUpDevice(LoginIDPActivity.class);
        // The credentials are stored through KeystoreHelper, where the fingerprint sign-in reads
        // them back.
        KeystoreHelper.encryptUsername(app, "demo");
        KeystoreHelper.encryptPassword(app, SignInTest.PASSWORD);
        // Both flags are set, matching a device where password sign-in and enrolment have both
        // been completed.
        PrefsHelper.putBoolean(app, "username_password", true);
        PrefsHelper.putBoolean(app, "biometric_reg", true);
    }

    @Test
    public void fingerprintSignsInWithTheStoredCredentials() {
        enrolDevice();

        LoginIDPActivity signIn = SignInTest.openSignIn();
        // No tap is made here: on an enrolled device the sign-in screen raises the prompt by
        // itself.
        TestSupport.until(FingerprintStandIn::isShowing);
        FingerprintStandIn.touch();
        TestSupport.until(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(MainActivityTab.class.getName(),
                shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        // A non-empty auth token shows that the stored credentials completed the sign-in.
        assertFalse(MyApp.getInstance().getAuthToken().isEmpty());
    }

    @Test
    public void signInOpensWithoutAlertWhenTheFingerprintIsGone() {
        // enrolled earlier, then the fingerprint was removed from the phone
        enrolDevice();
        ShadowBiometricManager sensor = Shadow.extract(app.getSystemService(BiometricManager.class));
        // The sensor now reports that it cannot authenticate, while "biometric_reg" stays true.
        sensor.setCanAuthenticate(false);
        SignInTest.openSignIn();
        // null means that opening the sign-in screen showed no dialog message.
        assertNull(SignInTest.dialogMessage());
    }
}
