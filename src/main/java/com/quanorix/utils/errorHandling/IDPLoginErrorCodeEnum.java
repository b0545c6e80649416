/*
 * Holds user-facing messages for the login error codes CC0193 through CC0316 as public static,
 * non-final strings. Its enum's constant names are the codes that IDPCheckLoginErrorCodes looks
 * for in error text.
 */
package com.quanorix.utils.errorHandling;

public class IDPLoginErrorCodeEnum {

    public static String IDP_193_MSG = "An invalid Login ID or password was entered.";
    public static String IDP_194_MSG = "Your login is inactive. Please contact your firm administrator.";
    public static String IDP_201_MSG = "Your login has been automatically suspended. Please contact your firm administrator.";
    public static String IDP_202_MSG = "Your login has been suspended by the administrator. Please contact your firm administrator.";
    public static String IDP_206_MSG = "Your password has expired. Please reset your password.";
    public static String IDP_213_MSG = "Your account is locked. Please contact Administrator.";
    /**
     * This is a warning title rather than an error, but it is still returned as the message for
     * CC0272.
     */
    public static String IDP_272_MSG = "Password Expiration Warning";
    public static String IDP_INVALID_CRED = "Invalid Credentials.";
    public static String IDP_CHANGE_PASSWORD = "Your password is expired. You can continue by changing your password on portal.";
    public static String IDP_POLICY = "User agreement required, log into Momentum Investor and accept agreement first.";
    public static String IDP_RESET_PASSWORD = "Please change the password from portal.";

    /**
     * Each constant except CC0316 maps to the message with the same number, and CC0316 maps to
     * IDP_INVALID_CRED.
     */
    public enum IDPLoginCode {
        CC0193, CC0194, CC0201, CC0202, CC0206, CC0213, CC0272, CC0316
    }
}
