/*
 * Follows the forgot-password path from the sign-in form's note link. The test captures the intent
 * that the link starts and builds ForgotPasswordActivity from it, because Robolectric only records
 * started activities. It then enters an address, presses reset and checks the confirmation toast.
 */
package com.quanorix.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.quanorix.forgotpassword.ForgotPasswordActivity;
import com.quanorix.login.view.LoginIDPActivity;
import com.quanorix.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Forgot password, opened from the sign-in screen's link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForgotPasswordTest {

    @Test
    public void linkOpensTheScreenWhichSendsTheRequest() {
        LoginIDPActivity signIn = SignInTest.openSignIn();
        // On the sign-in form, note is the view that opens forgot password.
        SignInTest.form(signIn).note.performClick();
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        ((EditText) screen.findViewById(R.id.email_et)).setText("alex.morgan@example.com");
        // The toast text is the only result checked after the reset request.
        screen.findViewById(R.id.reset_bt).performClick();
        assertEquals("Password Reset Request sent.", ShadowToast.getTextOfLatestToast());
    }
}
