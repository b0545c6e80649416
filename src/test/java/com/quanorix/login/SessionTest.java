/*
 * Checks the two time-driven parts of a signed-in session by moving the main looper's clock
 * forward. The refresh test makes the device report a validated Wi-Fi connection and signs in. It
 * waits for WorkManager work tagged TIMERJOB, then steps the clock to just before and just past
 * the refresh point and compares the token each time. The idle test opens the main screen, records
 * one user interaction and lets SESSION_TIMEOUT_MS pass. It then checks that the expiry dialog
 * sends the user back to sign-in with an empty token.
 */
package com.quanorix.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.work.WorkManager;

import com.quanorix.MyApp;
import com.quanorix.TestSupport;
import com.quanorix.home.MainActivityTab;
import com.quanorix.login.view.LoginIDPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** The signed-in session: the token refresh before expiry and the end of an idle session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionTest {

    @Test
    @Config(instrumentedPackages = "androidx.work") // its clock then follows the test's
    public void accessTokenIsRefreshedTwoMinutesBeforeItExpires() {
        // the phone is online: the refresh waits for a working connection
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The legacy NetworkInfo and the active network's capabilities are both set, so a
        // connectivity check through either API sees the phone as online.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Capabilities are keyed by the active network, so the network info set above has to exist
        // first.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        SignInTest.signIn("demo", SignInTest.PASSWORD);
        String first = MyApp.getInstance().getAuthToken();
        assertFalse(first.isEmpty());
        // The work is queued only after sign-in, so the clock must not move until it is scheduled.
        // Otherwise the delay would start later than the test assumes.
        TestSupport.until(SessionTest::refreshIsScheduled);

        // the stand-in's tokens last 60 minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(57));
        // Worked through: tokens last 60 minutes and the refresh is due 2 minutes earlier, at
        // minute 58. At minute 57 it has not fired, so the token is unchanged.
        TestSupport.settle();
        assertEquals(first, MyApp.getInstance().getAuthToken());

        // Two more minutes puts the clock at minute 59, past minute 58. The new token arrives
        // asynchronously, so the next line polls for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        TestSupport.until(() -> !first.equals(MyApp.getInstance().getAuthToken()));
        // The refreshed token must also be non-empty, not only different from the first.
        assertNotEquals("", MyApp.getInstance().getAuthToken());
    }

    @Test
    public void idleSessionEndsWithTheExpiredDialog() {
        // openMainScreen signs in as "demo" before opening the main screen.
        MainActivityTab main = TestSupport.openMainScreen("demo");
        TestSupport.setUpDevice(MainActivityTab.class);
        // The test treats this interaction as the moment the idle countdown starts.
        main.onUserInteraction();

        // Advancing exactly SESSION_TIMEOUT_MS runs any task delayed by that amount from the
        // interaction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MyApp.SESSION_TIMEOUT_MS));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your session is expired. Please log in again.", String.valueOf(shadowOf(dialog).getMessage()));
        // The positive button should open sign-in and clear the stored token.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals(LoginIDPActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MyApp.getInstance().getAuthToken());
    }

    /**
     * Used as a polling condition. The future's checked exceptions are wrapped so the method can
     * be passed as a method reference.
     */
    private static boolean refreshIsScheduled() {
        try {
            // Work in any state counts: the result is true as soon as the tag's list is non-empty.
            return !WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("TIMERJOB").get().isEmpty();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
