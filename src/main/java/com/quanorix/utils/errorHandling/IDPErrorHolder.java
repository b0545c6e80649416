/*
 * Maps the text of an error description or code to a display message by testing, in a fixed order,
 * whether it contains each known code name from IDPErrorCodeEnum. The first match wins, and
 * unmatched text gets the generic authentication message. One case also acts: text containing
 * "expired" marks the session as expired in shared preferences and opens the login screen, so
 * calling this method can change what the user sees.
 */
package com.quanorix.utils.errorHandling;

import android.content.Context;
import android.content.Intent;

import com.quanorix.login.view.LoginIDPActivity;
import com.quanorix.util.BaseContext;

public class IDPErrorHolder {
    /**
     * The argument must not be null. Because the checks are ordered substring tests, text holding
     * two codes gets the message of whichever is checked first. For example, "ERROR_WSENGINE_013
     * expired" returns the not-entitled message and does not open login.
     */
    public static String checkIDError(String errorResponseCode) {
        String errorMessage = null;
        if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.ERROR_WSENGINE_013.name())) {
            errorMessage = IDPErrorCodeEnum.ERROR_WSENGINE_013;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.expired.name())) {
            errorMessage = IDPErrorCodeEnum.EXPIRED;
            // apply saves the flag in the background, so this call returns without waiting for the
            // disk write.
            BaseContext.getAppContext()
                    .getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("session_expired", true)
                    .apply();
            Intent intent = new Intent(BaseContext.getAppContext(), LoginIDPActivity.class);
            // NEW_TASK is needed to start an activity from the application context. CLEAR_TOP
            // finishes any activities above an existing login screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseContext.getAppContext().startActivity(intent);
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.ERROR_WSENGINE_009.name())) {
            errorMessage = IDPErrorCodeEnum.ERROR_WSENGINE_009;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.WS_IDP_001.name())) {
            errorMessage = IDPErrorCodeEnum.WS_IDP_001;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.WS_IDP_002.name())) {
            errorMessage = IDPErrorCodeEnum.WS_IDP_002;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.WS_IDP_003.name())) {
            errorMessage = IDPErrorCodeEnum.WS_IDP_003;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.WS_IDP_004.name())) {
            errorMessage = IDPErrorCodeEnum.WS_IDP_004;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.WS_IDP_005.name())) {
            errorMessage = IDPErrorCodeEnum.WS_IDP_005;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.WS_IDP_006.name())) {
            errorMessage = IDPErrorCodeEnum.WS_IDP_006;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.WS_IDP_007.name())) {
            errorMessage = IDPErrorCodeEnum.WS_IDP_007;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.WS_IDP_008.name())) {
            errorMessage = IDPErrorCodeEnum.WS_IDP_008;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.WS_IDP_009.name())) {
            errorMessage = IDPErrorCodeEnum.WS_IDP_009;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.ERROR_WSENGINE_008.name())) {
            errorMessage = IDPErrorCodeEnum.ERROR_WSENGINE_008;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.IDPCode.invalid_grant.name())) {
            errorMessage = IDPErrorCodeEnum.INVALID_GRANT;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.WSCode.WS_BOM_003.name())) {
            errorMessage = IDPErrorCodeEnum.WS_BOM_003;
        } else if (errorResponseCode.contains(IDPErrorCodeEnum.WSCode.ERROR_WSENGINE_003.name())) {
            errorMessage = IDPErrorCodeEnum.WS_ENGINE_003;
        } else {
            errorMessage = IDPErrorCodeEnum.AUTHENTICATION;
        }
        return errorMessage;
    }
}
