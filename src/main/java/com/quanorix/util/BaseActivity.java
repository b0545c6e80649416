/*
 * Base for screens with session-expiry handling: each instance registers itself with MyApp, tracks
 * the task's top activity through ActivityManager, and implements SessionLogoutListener. User
 * touches restart MyApp's session timer except on the sign-in and launcher screens. A logout
 * callback shows an expiry dialog except on the login and launcher screens. A helper builds a
 * non-cancelable dialog that returns to LoginIDPActivity and clears the task.
 */
package com.quanorix.util;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.quanorix.MyApp;
import com.quanorix.login.view.LoginIDPActivity;
import com.quanorix.mobile.R;

import java.util.List;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements SessionLogoutListener {
    /**
     * Refreshed in onCreate, onResume and onUserInteraction. The screen checks match class names
     * by substring of its string form, so any name containing Launcher or LoginIDPActivity counts.
     */
    ComponentName topActivity;
    public SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get the topmost activity
        ActivityManager mngr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most one entry, and get(0) needs at least one to be
        // present.
        List<ActivityManager.RunningTaskInfo> foregroundTaskInfo = mngr.getRunningTasks(1);
        topActivity = foregroundTaskInfo.get(0).topActivity;

        // register this activity with the application
        ((MyApp) getApplicationContext()).registerActivity(this);
        // Every subclass shares the private preference file shared_prefs through this field.
        sharedPreferences = getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // get the topmost activity
        ActivityManager mngr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> foregroundTaskInfo = mngr.getRunningTasks(1);
        topActivity = foregroundTaskInfo.get(0).topActivity;
        Log.d("TOP_ACTIVITY_onResume", topActivity.toString());
    }

    // logout of the app
    @Override
    public void onSessionLogout() {
        // used to logout when time is up

        // update the UI from here
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog needs the main thread, hence runOnUiThread. A BadTokenException,
                // thrown when this activity's window is no longer valid, is logged rather than
                // propagated.
                if (!topActivity.toString().contains("LoginIDPActivity") && !topActivity.toString().contains("Launcher")) {
                    try {
                        Log.d("TOP_ACTIVITY_onUI_Thread", topActivity.toString());
                        FormatUtils.showSessionExpiredDialog(BaseActivity.this, "", "Your session is expired. Please log in again.");
                        Log.d("#SESSION-DIALOG ", "shown");
                        AppMessages.sessionDialogShown = false;
                    } catch (WindowManager.BadTokenException e) {
                        Log.e("WindowManagerBad ", e.toString());
                    }
                }

            }
        });
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // get the topmost activity
        ActivityManager mngr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> foregroundTaskInfo = mngr.getRunningTasks(1);
        // Re-read on each touch so the exclusion check below uses the screen currently in front,
        // which can differ from this activity.
        topActivity = foregroundTaskInfo.get(0).topActivity;
        Log.d("TOP_ACTIVITY_onUI", topActivity.toString());

        // reset the session timer outside the login screens
        if (!topActivity.toString().contains("LoginIDPActivity")
                && !topActivity.toString().contains("OtpIDPActivity")
                && !topActivity.toString().contains("ActivityBiometricLogin")
                && !topActivity.toString().contains("Launcher"))
            ((MyApp) getApplicationContext()).restartTimer();
    }

    /**
     * Shows a message that only its Ok button can close; the button opens LoginIDPActivity and
     * finishAffinity finishes this activity and those below it in the task. A null title leaves
     * the dialog untitled.
     */
    public void showDialogStartActivity(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        String positiveText = "Ok";
        if (title != null) builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface
                                                dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(BaseActivity.this, LoginIDPActivity.class);
                        startActivity(i);
                        finishAffinity();

                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        // The button exists only once the dialog is shown, so its color is set in the show
        // listener.
        dialog.setOnShowListener(d -> {
            Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btnPositive.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        });
        dialog.show();

        // The message view is looked up after show(), when the dialog has built its views;
        // setTextSize(15) is in scaled pixels.
        TextView textView = dialog.findViewById(android.R.id.message);
        Typeface face = ResourcesCompat.getFont(this, R.font.opensans_semibold);
        textView.setTextSize(15);
        textView.setTypeface(face);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
    }
}
