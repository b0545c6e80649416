/*
 * Holds login preference key names and the string used for true flags.
 */
package com.quanorix.util;

public class LoginKeys {
    public static String usernameKey = "username";
    public static String passwordKey = "password";
    public static String passwordExpiryWarningKey = "passwordExpiryWarning";
    public static String trueValue = "true";
}
