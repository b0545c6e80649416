/*
 * Static holder for one Context: setAppContext must run before any getter, or getAppContext throws
 * a NullPointerException. Getters hand out the application context derived from what was stored.
 */
package com.quanorix.util;

import android.content.Context;
import android.content.res.Resources;

import com.quanorix.mobile.R;

public final class BaseContext {

    private static Context appContext;

    public static Context getAppContext() {
        synchronized (BaseContext.class) {
            if (appContext == null) {
                throw new NullPointerException("Base Context not initialised. Call BaseContext.initialise()");
            }
            // Returning the application context means a stored activity itself is never handed
            // out.
            return appContext.getApplicationContext();
        }
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Resources getResources() {

        return BaseContext.getAppContext().getResources();
    }

    /** The one server-address setting: the base of the sign-in and brokerage services. */
    public static String serverUrl() {
        return getAppContext().getString(R.string.server_url);
    }
}
