/*
 * Holds the user-facing messages for identity-provider and web-service error codes as public
 * static strings, plus two enums whose constant names are the codes searched for in error text.
 * IDPErrorHolder pairs each enum constant with one of these strings. The strings are not final, so
 * any code can reassign them.
 */
package com.quanorix.utils.errorHandling;

public class IDPErrorCodeEnum {
    public static String INVALID_GRANT = "Invalid grant and request. Please try after some time.";
    public static String EXPIRED = "Your session has timed out. Please log back in with your credentials..";
    public static String WS_IDP_001 = "Your request has timed out.  Please try again later..";
    public static String WS_IDP_002 = "Invalid credentials.";
    public static String WS_IDP_003 = "Your request has timed out.  Please try again later.";
    public static String WS_IDP_004 = "Your request has timed out.  Please try again later.";
    public static String WS_IDP_005 = "Your account has been suspended. Please contact your investment professional for further assistance.";
    public static String WS_IDP_006 = "Your account has been suspended. Please contact your investment professional for further assistance.";
    public static String WS_IDP_007 = "Your password has expired. Please log into the Investor Portal and update your password.";
    public static String WS_IDP_008 = "Your account is not active.  Please return messageDescription to the login page when your account setup is completed";
    public static String WS_IDP_009 = "Your account has expired.  Please contact your investment professional for further assistance.";
    /**
     * Fallback message used when no known code is found in the text.
     */
    public static String AUTHENTICATION = "Authentication Error.";
    public static String WS_BOM_003 = "You have already created a list with same name.";


    /**
     * IDPErrorHolder pairs this with the code ERROR_WSENGINE_003, whose name differs from this
     * field's name.
     */
    public static String WS_ENGINE_003 = "Please try again later.";
    public static String ERROR_WSENGINE_008 = "OTP request not sent. Please try again.";
    public static String ERROR_WSENGINE_009 = "Invalid credentials.";
    public static String ERROR_WSENGINE_013 = "You are not entitled.  Please contact your Financial Advisor for further assistance.";

    /**
     * Matching uses name() and is case-sensitive, so invalid_grant and expired only match
     * lowercase text.
     */
    public enum IDPCode {
        invalid_grant, expired, ERROR_WSENGINE_008, ERROR_WSENGINE_009, ERROR_WSENGINE_013,
        WS_IDP_001, WS_IDP_002, WS_IDP_003, WS_IDP_004, WS_IDP_005,
        WS_IDP_006, WS_IDP_007, WS_IDP_008, WS_IDP_009
    }

    public enum WSCode {
        WS_BOM_003, ERROR_WSENGINE_003
    }
}
