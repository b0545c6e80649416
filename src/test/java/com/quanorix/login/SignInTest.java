/*
 * Drives the two-step sign-in screen against the server's test users and provides helpers that
 * OtpTest and SessionTest reuse. openSignIn builds the screen after device setup. signIn types the
 * user name, taps, waits for the password field, types the password and taps again. It then waits
 * until either a next screen has started or an alert is showing. dialogMessage and nextScreen read
 * whichever of the two came. Each test checks one outcome: the next screen, a refusal message, the
 * remember-me state, or the rooted-device dialog forced by a RootDetector shadow.
 */
package com.quanorix.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;


import com.quanorix.MyApp;
import com.quanorix.TestSupport;
import com.quanorix.biometric.view.ActivityBiometricLogin;
import com.quanorix.binding.AbstractFormBinding;
import com.quanorix.home.MainActivityTab;
import com.quanorix.login.view.LoginIDPActivity;
import com.quanorix.util.AppMessages;
import com.quanorix.util.PrefsHelper;
import com.quanorix.util.RootDetector;
import com.quanorix.utils.errorHandling.IDPLoginErrorCodeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in screen against the stand-in server (users in stubs/standin-data.json): user name
 * then password, remember me, and the steps and refusals the server answers with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignInTest {

    /**
     * The password the server accepts for its test users; wrongPasswordIsRefused passes any other
     * value to get a refusal.
     */
    static final String PASSWORD = "Passw0rd!";

    /** Opens the sign-in screen, as the launcher does. */
    static LoginIDPActivity openSignIn() {
        // Runs before the activity is built, the state the screen expects at launch.
        TestSupport.setUpDevice(LoginIDPActivity.class);
        LoginIDPActivity activity = Robolectric.buildActivity(LoginIDPActivity.class).setup().get();
        // Runs work posted during create, such as filling a remembered user name, before callers
        // read the form.
        TestSupport.settle();
        return activity;
    }

    /**
     * Returns the data binding on the content view. Casting it to AbstractFormBinding assumes the
     * activity uses that layout.
     */
    static AbstractFormBinding form(Activity activity) {
        return TestSupport.binding(activity, android.R.id.content);
    }

    /** The message of the alert showing now, or null. */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is an AlertDialog, so the loading spinner shown during a server call
        // would otherwise count as an answer. A dismissed dialog stays the latest one, so
        // isShowing filters it out.
        if (dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing()) {
            return null;
        }
        // String.valueOf turns a null message into "null" instead of throwing.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Types the user name and taps Sign In; once the password field shows, types the password. */
    static LoginIDPActivity signIn(String user, String password) {
        LoginIDPActivity activity = openSignIn();
        AbstractFormBinding form = form(activity);
        form.secondLayout.getEditText().setText(user);
        form.actionButton.performClick();
        // The password field is amountLayout, and it only becomes visible after the server accepts
        // the user name.
        TestSupport.until(() -> form.amountLayout.getVisibility() == View.VISIBLE);
        form.amountLayout.getEditText().setText(password);
        form.actionButton.performClick();
        // Either outcome ends the wait: a started screen on success, or an alert for refusals and
        // extra steps. This lets one helper serve every case.
        TestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null || dialogMessage() != null);
        return activity;
    }

    static Class<?> nextScreen(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Turns the component name into a Class, so tests can compare classes directly.
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void launcherOpensSignInScreen() throws Exception {
        // A launcher intent limited to this app's package; resolving it finds the activity
        // declared for MAIN and LAUNCHER.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(LoginIDPActivity.class.getName(), launcher.activityInfo.name);

        AbstractFormBinding form = form(openSignIn());
        // Only the user name is visible at first; the password field stays gone until the user
        // name is accepted.
        assertEquals(View.VISIBLE, form.secondLayout.getVisibility());
        assertEquals(View.GONE, form.amountLayout.getVisibility());
        assertEquals("Sign In", form.actionButton.getText().toString());
        assertEquals("Forgot Password?", form.note.getText().toString());
    }

    @Test
    public void userNameThenPasswordOpensBiometricEnrolment() throws Exception {
        LoginIDPActivity activity = signIn("demo", PASSWORD);
        assertEquals(ActivityBiometricLogin.class, nextScreen(activity));
        // A successful sign-in leaves a non-empty token in MyApp and sets the "username_password"
        // preference.
        assertFalse(MyApp.getInstance().getAuthToken().isEmpty());
        assertTrue(PrefsHelper.getBoolean(activity, "username_password"));
    }

    @Test
    public void signInOpensMainScreenOnceEnrolmentWasSkipped() throws Exception {
        // With "skip_biometric" already set, enrolment is skipped and the main screen opens,
        // carrying the user name as "login_name".
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "skip_biometric", true);
        LoginIDPActivity activity = signIn("demo", PASSWORD);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityTab.class.getName(), next.getComponent().getClassName());
        assertEquals("demo", next.getStringExtra("login_name"));
    }

    @Test
    public void rememberMeFillsTheUserNameNextTime() {
        LoginIDPActivity first = openSignIn();
        AbstractFormBinding form = form(first);
        form.secondLayout.getEditText().setText("demo");
        // Remember me is checked before the first tap. Reaching the password step is enough to
        // save it, so no password is typed.
        form.checkBox.setChecked(true);
        form.actionButton.performClick();
        TestSupport.until(() -> form.amountLayout.getVisibility() == View.VISIBLE);

        // A fresh screen instance reads what the first one saved.
        AbstractFormBinding again = form(openSignIn());
        assertTrue(again.checkBox.isChecked());
        assertEquals("demo", again.secondLayout.getEditText().getText().toString());
    }

    @Test
    public void emptyUserNameIsRefused() {
        LoginIDPActivity activity = openSignIn();
        // Tapped with no user name: the screen refuses locally and the password field stays
        // hidden.
        form(activity).actionButton.performClick();
        TestSupport.settle();
        assertEquals("Please enter username.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form(activity).amountLayout.getVisibility());
    }

    @Test
    public void wrongPasswordIsRefused() {
        signIn("demo", "wrong");
        // Expected texts come from IDPLoginErrorCodeEnum, so the assertions follow any change to
        // those constants.
        assertEquals(IDPLoginErrorCodeEnum.IDP_193_MSG, dialogMessage());
    }

    @Test
    public void expiredPasswordAsksForAChange() {
        signIn("changepw", PASSWORD);
        assertEquals(IDPLoginErrorCodeEnum.IDP_CHANGE_PASSWORD, dialogMessage());
    }

    @Test
    public void passwordExpiryWarningIsAcknowledged() throws Exception {
        LoginIDPActivity activity = signIn("expiring", PASSWORD);
        // The actual message is passed as the failure text, so a mismatch shows what appeared.
        assertTrue(dialogMessage(), dialogMessage().contains("Your password will expire in 5 days"));
        // Acknowledging the warning continues the flow to biometric enrolment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ActivityBiometricLogin.class, nextScreen(activity));
    }

    @Test
    public void policyStepIsShown() {
        signIn("policy", PASSWORD);
        assertEquals(IDPLoginErrorCodeEnum.IDP_POLICY, dialogMessage());
    }

    @Test
    public void otpDeviceStepIsShown() {
        signIn("otpsetup", PASSWORD);
        assertEquals(AppMessages.otpSetupMessage, dialogMessage());
    }

    /** A rooted phone: the Superuser app is installed. */
    @Implements(RootDetector.class)
    public static class SuperuserInstalled {
        /**
         * Always reports the Superuser app as present, so RootDetector sees the device as rooted
         * whatever packages are installed.
         */
        @Implementation
        protected boolean hasSuperuserApk() {
            return true;
        }
    }

    /**
     * Listing com.quanorix.util in instrumentedPackages lets Robolectric apply the shadow to
     * RootDetector, which is an app class.
     */
    @Test
    @Config(shadows = SuperuserInstalled.class, instrumentedPackages = "com.quanorix.util")
    public void rootedDeviceIsBlocked() {
        LoginIDPActivity activity = openSignIn();
        assertEquals("This device is rooted. You can't use this app.", dialogMessage());
        // The neutral button leaves the app: it starts the home screen and finishes the sign-in
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestSupport.settle();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }
}

