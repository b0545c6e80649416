/*
 * Holds shared UI message texts and process-wide mutable flags as public statics that other
 * classes read and write directly, with no synchronization.
 */
package com.quanorix.util;

public final class AppMessages {

    public static String darkModeMessage = "Turning on(or off) the Dark mode will automatically relaunch the app.";

    public static String biometricDeactivateMessage = "Please confirm you wish to deactivate Biometric Login.";

    public static String biometricDeactivateTitle = "Deactivate Biometric Login?";

    public static String otpSetupMessage = "Please login to portal and setup OTP device.";

    public static String emptyText = "";

    /**
     * BaseActivity.onSessionLogout sets this to false right after showing the expiry dialog.
     */
    public static boolean sessionDialogShown = false;

    public static boolean executedFilterActive = false;

    public static boolean openUnitCostMissing = false;

    public static String lastFilterAccount = "";
}
