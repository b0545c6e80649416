package com.quanorix.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Static holder for the application context; setAppContext must run before any getter, else
 * NullPointerException.
 */
public final class BaseContext {

    private static Context appContext;

    public static Context getAppContext() {
        synchronized (BaseContext.class) {
            if (appContext == null) {
                throw new NullPointerException("Base Context not initialised. Call BaseContext.initialise()");
            }
            return appContext.getApplicationContext();
        }
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Resources getResources2() {

        return BaseContext.getAppContext().getResources();
    }
}
