/*
 * Reads and writes single string and boolean values in the private "prefs" SharedPreferences file,
 * which is separate from the shared_prefs file ApiClient2 writes. Writers use commit, so each call
 * blocks until the value is stored. Readers return false or "" for a missing key.
 */
package com.quanorix.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        editor.commit();

    }

    public static void putBoolean(Context context, String key, boolean value){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key){
        return getPrefs(context).getBoolean(key, false);
    }

    public static String getString(Context context, String key){
        return getPrefs(context).getString(key, "");
    }
}
