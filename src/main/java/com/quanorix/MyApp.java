/*
 * Starts app-wide services at launch and holds the session inactivity timer. onCreate creates the
 * one Session object, gives the app context to BaseContext, plants a Timber debug tree and
 * initializes WorkManager with a default configuration. Each restartTimer call moves the session
 * deadline back to SESSION_TIMEOUT_MS from that moment. When the deadline passes, the registered
 * SessionLogoutListener is called on the main thread.
 */
package com.quanorix;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.quanorix.util.BaseContext;
import com.quanorix.util.SessionLogoutListener;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Application: runs the inactivity timer that ends the session; the signed-in session itself is
 * kept in memory by {@link Session}, which getInstance() returns once the app has started (a
 * separate holder, since Context already declares an int getUserId()).
 */
public class MyApp extends Application {

    /** Inactivity allowed before the session ends. */
    public static final long SESSION_TIMEOUT_MS = 15 * 60 * 1000;

    /**
     * Assigned only in onCreate, so every caller shares one Session for the life of the process.
     */
    private static Session instance;

    /**
     * Bound to the main looper, so the timeout runs on the UI thread whichever thread calls
     * restartTimer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sessionTimeout = new Runnable() {
        @Override
        public void run() {
            // With no listener registered, the timeout passes without effect.
            if (sessionLogoutListener != null) {
                sessionLogoutListener.onSessionLogout();
            }
        }
    };
    private SessionLogoutListener sessionLogoutListener;
    /**
     * Weak, so holding it does not keep a finished activity alive; registerActivity and
     * setCurrentActivity both replace it.
     */
    private WeakReference<Activity> currentActivity;

    /**
     * Returns null until onCreate has run.
     */
    public static Session getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = new Session();
        BaseContext.setAppContext(this);
        Timber.plant(new Timber.DebugTree());
        // WorkManager allows initialize only once per process, so this has to be the only place
        // that calls it.
        WorkManager.initialize(this, new Configuration.Builder().build());
    }

    public void registerActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void setSessionLogoutListener(SessionLogoutListener listener) {
        sessionLogoutListener = listener;
    }

    public void restartTimer() {
        // Removing the pending run first means at most one timeout is queued, and the 15 minutes
        // (900000 ms) count from the latest call.
        handler.removeCallbacks(sessionTimeout);
        handler.postDelayed(sessionTimeout, SESSION_TIMEOUT_MS);
    }

    /** The signed-in session, in memory only; every value starts as "". */
    public static class Session {
        private String userId = "";
        private String sessionToken = "";
        private String sessionId = "";
        private String loginName = "";
        private String region = "";
        private String userName = "";
        private String accountNumber = "";
        private String clientId = "";
        private String authToken = "";
        private String idToken = "";

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        /**
         * Has the same effect as setLoginName.
         */
        public void resetLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getAuthToken() {
            return authToken;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public void setIdToken(String idToken) {
            this.idToken = idToken;
        }
    }
}
