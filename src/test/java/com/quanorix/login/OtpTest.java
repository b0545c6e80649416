/*
 * Tests the one-time passcode step by walking through the real sign-in screen first.
 * openPasscodeStep types a user name the server routes to the passcode step and builds
 * OtpIDPActivity from the exact intent the sign-in screen started. smsArrives then broadcasts a
 * successful SMS_RETRIEVED result carrying a consent intent, which the open passcode screen is
 * expected to start. The tests answer that start with an SMS, or type the passcode by hand, and
 * check that biometric enrolment opens next. The passcode screen must already be set up when
 * smsArrives runs, because the broadcast goes out only once.
 */
package com.quanorix.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.quanorix.TestSupport;
import com.quanorix.biometric.view.ActivityBiometricLogin;
import com.quanorix.binding.EditFormBinding;
import com.quanorix.login.view.LoginIDPActivity;
import com.quanorix.login.view.OtpIDPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The one-time passcode step for a user the server asks for one: the passcode comes in by SMS
 * (SMS User Consent) and fills the field, then password and passcode sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OtpTest {

    /** Signs in as the user up to the passcode step, which opens as the sign-in screen asks. */
    static ActivityController<OtpIDPActivity> openPasscodeStep(String user) {
        // openSignIn prepares the device and settles posted work, so the form is ready to type
        // into.
        LoginIDPActivity signIn = SignInTest.openSignIn();
        SignInTest.form(signIn).secondLayout.getEditText().setText(user);
        // Only the user name is typed: for this user the first tap is expected to start the
        // passcode screen instead of showing the password field.
        SignInTest.form(signIn).actionButton.performClick();
        // The start follows a server answer, so this polls instead of asserting at once; peek
        // leaves the intent queued for the next line to take.
        TestSupport.until(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(OtpIDPActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent gives the passcode screen the extras the sign-in screen
        // put in it; setup runs create, start and resume, so the screen is ready for the
        // broadcast.
        return Robolectric.buildActivity(OtpIDPActivity.class, next).setup();
    }

    /** The phone's SMS service: a message arrived, the user is asked to share it. */
    static Intent smsArrives() {
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        // The status is SUCCESS, so the screen should take the branch that starts the consent
        // intent carried in EXTRA_CONSENT_INTENT.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION);
        // Lets the main looper deliver the broadcast before the caller looks at started
        // activities.
        TestSupport.settle();
        return consent;
    }

    @Test
    public void smsFillsThePasscodeAndSignsIn() {
        OtpIDPActivity otp = openPasscodeStep("otpuser").get();
        EditFormBinding form = TestSupport.binding(otp, android.R.id.content);

        Intent consent = smsArrives();
        // The consent intent is compared by action, not by identity, because the screen may start
        // a copy of it.
        Intent asked = shadowOf(otp).getNextStartedActivity();
        assertEquals(consent.getAction(), asked.getAction());
        // Stands for the user allowing the share: RESULT_OK, with the full SMS text in
        // EXTRA_SMS_MESSAGE.
        shadowOf(otp).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "PIN: 123456 is your passcode"));
        TestSupport.settle();
        // Only the digits reach the field: "PIN: 123456 is your passcode" becomes "123456".
        assertEquals("123456", form.secondEditText.getEditText().getText().toString());

        // Sign-in needs both fields, so the password is typed after the SMS has filled the
        // passcode.
        form.firstEditText.getEditText().setText(SignInTest.PASSWORD);
        form.loginButton.performClick();
        TestSupport.until(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(ActivityBiometricLogin.class.getName(),
                shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingAndReturningAsksForConsentOnce() {
        ActivityController<OtpIDPActivity> otp = openPasscodeStep("otpuser");
        // A full leave-and-return cycle. One SMS must still start the consent screen only once, so
        // returning must not leave a second listener behind.
        otp.pause().stop().restart().resume();
        smsArrives();
        // The first call takes the one consent start, and the second must find the queue empty.
        assertNotNull(shadowOf(otp.get()).getNextStartedActivity());
        assertNull(shadowOf(otp.get()).getNextStartedActivity());
    }

    @Test
    public void expiryWarningAfterThePasscodeStillSignsIn() {
        OtpIDPActivity otp = openPasscodeStep("otpexpiring").get();
        EditFormBinding form = TestSupport.binding(otp, android.R.id.content);
        // Here the passcode is typed by hand, with no SMS involved.
        form.secondEditText.getEditText().setText("123456");
        form.firstEditText.getEditText().setText(SignInTest.PASSWORD);
        form.loginButton.performClick();
        TestSupport.until(() -> shadowOf(otp).peekNextStartedActivity() != null);
        // On this screen the expiry warning is a toast, so the flow moves on without a tap; on the
        // sign-in screen the same warning is a dialog that must be acknowledged.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Your password will expire in 5 days"));
        assertEquals(ActivityBiometricLogin.class.getName(),
                shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }
}
