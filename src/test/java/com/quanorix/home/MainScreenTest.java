/*
 * Exercises the main tab screen under Robolectric after signing in as demo, with the fingerprint
 * shadow installed and the biometric manager reporting that it can authenticate. The @Before step
 * opens the main screen, sets up the device and drains any intents already queued, so each test's
 * getNextStartedActivity sees only what its own taps start. The dialog helpers take the latest
 * AlertDialog, check that it is showing, tap its buttons and idle the main looper so listeners run
 * before the assertions. The tests then check tab switching, the Alerts badge, the three log-out
 * paths, the More settings, the Markets web links and the session timeout.
 */
package com.quanorix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanorix.FingerprintStandIn;
import com.quanorix.MyApp;
import com.quanorix.TestSupport;
import com.quanorix.activity.WebviewDetailsActivity;
import com.quanorix.binding.SearchLayoutBinding;
import com.quanorix.biometric.view.ActivityBiometricSuccess;
import com.quanorix.login.view.LoginIDPActivity;
import com.quanorix.markets.MarketsFragment;
import com.quanorix.mobile.R;
import com.quanorix.more.MoreActivityBiometricLogin;
import com.quanorix.notifications.NotificationsFragment;
import com.quanorix.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The main screen after signing in as "demo": its five tabs, the alert-count badge, the three ways
 * to log out, dark mode and biometric settings from More, the Markets page and its links, and the
 * session timeout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = FingerprintStandIn.class)
public class MainScreenTest {

    /**
     * The application context, used for system services and for the preferences the tests assert
     * on.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivityTab main;

    @Before
    public void signIn() {
        // The shadow lets the test decide what the biometric manager answers; true means the
        // sensor can authenticate.
        ShadowBiometricManager sensor = Shadow.extract(app.getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        main = TestSupport.openMainScreen("demo");
        TestSupport.setUpDevice(MainActivityTab.class);
        // Each call removes one queued intent, and the loop stops when the queue returns null.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only what the tests' own taps start is looked at
        }
    }

    private TabLayout tabs() {
        return main.findViewById(R.id.tabLayout);
    }

    private static AlertDialog dialog() {
        // The latest dialog Robolectric recorded may already be dismissed, hence the check that it
        // is showing.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps a dialog button; the dialog runs its listener on the main looper. */
    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String message(AlertDialog dialog) {
        // Reads the text through the platform message view id inside the dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void fiveTabsSwitchPagesByTapOnly() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs().getTabCount(); i++) {
            titles.add(tabs().getTabAt(i).getText().toString());
            // Every tab must carry an icon as well as a title.
            assertTrue(tabs().getTabAt(i).getIcon() != null);
        }
        assertEquals(List.of("Home", "Watchlist", "Markets", "Alerts", "More"), titles);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Walking from the last tab down to the first makes every select() change the selection,
        // so each index is checked against the pager.
        for (int i = 4; i >= 0; i--) {
            tabs().getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
        }
        assertTrue(pager instanceof CustomViewPager);
        // A touch-down at (10, 10) is not intercepted, so swiping cannot move this
        // CustomViewPager; only tab taps change pages.
        assertFalse(pager.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 0,
                android.view.MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void alertsBadgeShowsTheNotificationCountAndClearsAtZero() {
        // The badge is compared with the Alerts list's item count once that list has loaded.
        SearchLayoutBinding alerts = DataBindingUtil.getBinding(TestSupport.fragment(main, NotificationsFragment.class).getView());
        TestSupport.until(() -> alerts.rvWatchlist.getAdapter().getItemCount() > 0);
        // Tab 3 is Alerts; its badge is a custom view holding notifications_tv.
        View badge = tabs().getTabAt(3).getCustomView();
        assertEquals(String.valueOf(alerts.rvWatchlist.getAdapter().getItemCount()),
                ((TextView) badge.findViewById(R.id.notifications_tv)).getText().toString());

        // A count of zero removes the custom view altogether instead of showing 0.
        main.updateCount(0);
        assertNull(tabs().getTabAt(3).getCustomView());
    }

    @Test
    public void backKeyAsksThenLogsOutToSignIn() {
        main.onBackPressed();
        AlertDialog dialog = dialog();
        assertEquals("Do you really want to exit?", message(dialog));
        // Confirming starts the sign-in screen, finishes the main screen and sets the session
        // token to the empty string.
        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginIDPActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", MyApp.getInstance().getSessionToken());
    }

    @Test
    public void logOutDialogCancelStaysSignedIn() {
        // Captured before the dialog opens, to show that Cancel leaves the session untouched.
        String session = MyApp.getInstance().getSessionToken();
        main.onBackPressed();
        AlertDialog dialog = dialog();
        tap(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(session, MyApp.getInstance().getSessionToken());
    }

    @Test
    public void toolbarLogOutClosesTheApp() {
        // The toolbar log-out finishes the screen at once, with no dialog.
        main.findViewById(R.id.logout_tv).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void moreLogOutAsksThenReturnsToSignIn() {
        // Tab 4 is More, which holds the log-out, dark mode and biometric buttons.
        tabs().getTabAt(4).select();
        main.findViewById(R.id.logout_btn).performClick();
        AlertDialog dialog = dialog();
        assertEquals("Do you really want to logout?", message(dialog));
        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginIDPActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MyApp.getInstance().getSessionToken());
    }

    @Test
    public void darkModeFromMoreIsSavedAndApplied() {
        tabs().getTabAt(4).select();
        SwitchCompat dark = main.findViewById(R.id.dark_switch_btn);
        // The switch starts unchecked, since this test saves no dark preference beforehand.
        assertFalse(dark.isChecked());
        dark.performClick();
        AlertDialog dialog = dialog();
        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        // Confirming the dialog saves "darktheme" and switches AppCompat's default night mode to
        // MODE_NIGHT_YES.
        assertTrue(PrefsHelper.getBoolean(app, "darktheme"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void biometricSettingsFromMoreTurnSignInOnAndOff() {
        tabs().getTabAt(4).select();
        main.findViewById(R.id.biometric_login_btn).performClick();
        MoreActivityBiometricLogin settings = TestSupport.started(main, MoreActivityBiometricLogin.class);
        SwitchCompat toggle = settings.findViewById(R.id.fingerprint_switch_btn);
        assertFalse(toggle.isChecked());

        toggle.performClick(); // on: confirm with a finger
        // The prompt appears asynchronously; touch() then supplies a matching finger.
        TestSupport.until(FingerprintStandIn::isShowing);
        FingerprintStandIn.touch();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // read it below.
        TestSupport.until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertTrue(PrefsHelper.getBoolean(app, "biometric_reg"));
        assertEquals(ActivityBiometricSuccess.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        toggle.performClick(); // off: confirm in the dialog
        // Turning the setting off needs the dialog's confirmation, which clears "biometric_reg"
        // and sets "disabled_biometric".
        tap(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(toggle.isChecked());
        assertFalse(PrefsHelper.getBoolean(app, "biometric_reg"));
        assertTrue(PrefsHelper.getBoolean(app, "disabled_biometric"));

        settings.findViewById(R.id.back_imv).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void marketsPageOpensQuoteLinksInTheDetailsScreen() {
        tabs().getTabAt(2).select();
        WebView page = TestSupport.fragment(main, MarketsFragment.class).getView().findViewById(R.id.webView);
        // With dark mode not turned on in this test, the loaded page URL ends in the light theme
        // parameter.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&theme=light"));

        String link = "https://client.quotemedia.com/fis/mobile/quote?symbol=AAPL";
        // The client reports a quote link as handled and opens it in WebviewDetailsActivity with
        // the same URL.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        WebviewDetailsActivity details = TestSupport.started(main, WebviewDetailsActivity.class);
        assertEquals(link, shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());

        // a link to any other site stays on the page and opens nothing
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.org/"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sessionTimeoutShowsTheExpiredDialogOnTheMainScreen() {
        main.onUserInteraction();
        // After an interaction is marked, the looper is advanced one second past
        // SESSION_TIMEOUT_MS so that the pending timeout runs.
        ShadowLooper.idleMainLooper(MyApp.SESSION_TIMEOUT_MS + 1000, TimeUnit.MILLISECONDS);
        assertEquals("Your session is expired. Please log in again.", message(dialog()));
    }
}
