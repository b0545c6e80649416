package com.quanorix.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.quanorix.MyApp;
import com.quanorix.TestSupport;
import com.quanorix.home.MainActivityTab;
import com.quanorix.login.view.LoginIDPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The signed-in session: the token refresh before expiry and the end of an idle session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionTest {

    @Test
    public void accessTokenIsRefreshedTwoMinutesBeforeItExpires() {
        SignInTest.signIn("demo", SignInTest.PASSWORD);
        String first = MyApp.getInstance().getAuthToken();
        assertFalse(first.isEmpty());
        try { TestSupport.settle(); System.out.println("DIAG1 " + androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getWorkInfosByTag("TIMERJOB").get()); } catch (Exception e) { e.printStackTrace(); }

        // the stand-in's tokens last 60 minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(57));
        TestSupport.settle();
        assertEquals(first, MyApp.getInstance().getAuthToken());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        try { TestSupport.settle(); System.out.println("DIAG2 " + androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getWorkInfosByTag("TIMERJOB").get()); } catch (Exception e) { e.printStackTrace(); }
        TestSupport.until(() -> !first.equals(MyApp.getInstance().getAuthToken()));
        assertNotEquals("", MyApp.getInstance().getAuthToken());
    }

    @Test
    public void idleSessionEndsWithTheExpiredDialog() {
        MainActivityTab main = TestSupport.openMainScreen("demo");
        TestSupport.setUpDevice(MainActivityTab.class);
        main.onUserInteraction();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MyApp.SESSION_TIMEOUT_MS));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your session is expired. Please log in again.", String.valueOf(shadowOf(dialog).getMessage()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals(LoginIDPActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MyApp.getInstance().getAuthToken());
    }
}
