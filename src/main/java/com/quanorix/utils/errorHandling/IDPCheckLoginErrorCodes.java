/*
 * Maps a login error code string to a display message by testing, in a fixed order, whether it
 * contains the name of each IDPLoginCode constant. The first match wins, and anything else falls
 * back to the generic authentication message from IDPErrorCodeEnum.
 */
package com.quanorix.utils.errorHandling;

public class IDPCheckLoginErrorCodes {

    /**
     * The argument must not be null, because contains is called on it directly. Example: "error
     * CC0316" matches none of the earlier codes and returns "Invalid Credentials."
     */
    public static String checkIDError(String errorResponseCode) {
        String errorMessage = null;
        if (errorResponseCode.contains(IDPLoginErrorCodeEnum.IDPLoginCode.CC0193.name())) {
            errorMessage = IDPLoginErrorCodeEnum.IDP_193_MSG;
        } else if (errorResponseCode.contains(IDPLoginErrorCodeEnum.IDPLoginCode.CC0194.name())) {
            errorMessage = IDPLoginErrorCodeEnum.IDP_194_MSG;
        } else if (errorResponseCode.contains(IDPLoginErrorCodeEnum.IDPLoginCode.CC0201.name())) {
            errorMessage = IDPLoginErrorCodeEnum.IDP_201_MSG;
        } else if (errorResponseCode.contains(IDPLoginErrorCodeEnum.IDPLoginCode.CC0202.name())) {
            errorMessage = IDPLoginErrorCodeEnum.IDP_202_MSG;
        } else if (errorResponseCode.contains(IDPLoginErrorCodeEnum.IDPLoginCode.CC0206.name())) {
            errorMessage = IDPLoginErrorCodeEnum.IDP_206_MSG;
        } else if (errorResponseCode.contains(IDPLoginErrorCodeEnum.IDPLoginCode.CC0213.name())) {
            errorMessage = IDPLoginErrorCodeEnum.IDP_213_MSG;
        } else if (errorResponseCode.contains(IDPLoginErrorCodeEnum.IDPLoginCode.CC0272.name())) {
            errorMessage = IDPLoginErrorCodeEnum.IDP_272_MSG;
        }
        else
            if (errorResponseCode.contains(IDPLoginErrorCodeEnum.IDPLoginCode.CC0316.name())) {
                errorMessage = IDPLoginErrorCodeEnum.IDP_INVALID_CRED;
            }
        else {
            errorMessage = IDPErrorCodeEnum.AUTHENTICATION;
        }
        return errorMessage;
    }
}
