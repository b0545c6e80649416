/*
 * Drives the one-time-code step of login: it holds the password and OTP pin, can pull a six-digit
 * pin from message text, and sends three requests. These are an OTP submission, a password-expiry
 * acknowledgement and an access-token poll, each reporting to its own LiveData. buildOtpRequest
 * reads password and otpPin when submitOtp runs, so both must be set first.
 */
package com.quanorix.login.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quanorix.MyApp;
import com.quanorix.login.api.TokenManager;
import com.quanorix.login.model.AccessTokenResponse;
import com.quanorix.login.model.AuthenticationAPIResponse;
import com.quanorix.login.model.ExpiryOuterRequest;
import com.quanorix.login.model.ExpiryPasswordRequest;
import com.quanorix.login.model.PasswordDataRequest;
import com.quanorix.login.model.PasswordRequest;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.LoginKeys;
import com.quanorix.utils.errorHandling.ResponseWrapper;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpViewModel extends ViewModel {

    public MutableLiveData<String> password = new MutableLiveData();
    /**
     * extractOtpPin fills this, and buildOtpRequest reads it.
     */
    public MutableLiveData<String> otpPin = new MutableLiveData();

    MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> otpResponse = new MutableLiveData();
    MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> expiryResponse = new MutableLiveData();
    MutableLiveData<ResponseWrapper<AccessTokenResponse>> accessTokenResponse = new MutableLiveData();


    public void reset() {
    }

    /**
     * Returns a fresh map per call with the same defaults as LoginViewModel's. submitOtp and
     * submitExpiry replace the content type with JSON.
     */
    private HashMap<String, String> defaultHeaders() {
        HashMap<String, String> defaultHeader = new HashMap<>();
        defaultHeader.put("Content-Type", "application/x-www-form-urlencoded");
        defaultHeader.put("Accept", "application/json");
        defaultHeader.put("X-SunGard-IdP-API-Key", "YOUR_API_KEY");
        return defaultHeader;
    }

    /**
     * Builds the expiry-warning step with next set to true. As in the other builders, a failing
     * setter is printed and the request is still returned.
     */
    private ExpiryOuterRequest buildExpiryRequest() {

        ExpiryPasswordRequest expiryPasswordRequest = new ExpiryPasswordRequest();
        try {
            expiryPasswordRequest.setNext(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        ExpiryOuterRequest expiryOuterRequest = new ExpiryOuterRequest();
        try {
            expiryOuterRequest.setData(expiryPasswordRequest);
            expiryOuterRequest.setStep(LoginKeys.passwordExpiryWarningKey);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return expiryOuterRequest;
    }

    /**
     * Fills the OTP submission body from MyApp and the two LiveData. The try block stops at the
     * first failure. If getSessionToken returns null, trim throws after the footprint and both
     * desktop-registered fields are set, leaving the pin, password and the rest unset while the
     * request is still sent.
     */
    private PasswordRequest buildOtpRequest() {
        String passwordValue = password.getValue();
        String otpPinValue = otpPin.getValue();

        PasswordDataRequest passwordData = new PasswordDataRequest();

        try {
            passwordData.setBrowserFootprint(MyApp.getInstance().getLoginName());
            passwordData.setDesktopRegistered("true");
            passwordData.setIsDesktopRegistered(MyApp.getInstance().getRegion());
            passwordData.setLoginName(MyApp.getInstance().getSessionToken().trim());
            passwordData.setOtpPin(otpPinValue);
            passwordData.setPassword(passwordValue);
            passwordData.setRemember(false);
            passwordData.setDesktopName(FormatUtils.getDeviceId());
            passwordData.setKeyStroke("");
            passwordData.setDisplayOtp(true);
            passwordData.setLogin(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        PasswordRequest passwordRequest = new PasswordRequest();
        try {
            passwordRequest.setData(passwordData);
            passwordRequest.setStep(LoginKeys.passwordKey);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return passwordRequest;
    }


    /**
     * The first alternative in the group is empty, so the pattern matches the first run of six
     * digits anywhere, even inside a longer number. "Code 482913." gives "482913", and "1234567"
     * gives "123456". Without six consecutive digits, otpPin keeps its value. setValue must run on
     * the main thread.
     */
    public void extractOtpPin(String messageText) {
        Pattern p = Pattern.compile("(|^)\\d{6}");
        Matcher m = p.matcher(messageText);
        if (m.find()) {
            otpPin.setValue(m.group(0));
        }
    }


    /**
     * Polls with only the default headers, passing MyApp's user name.
     */
    public void fetchAccessToken() {
        HashMap<String, String> defaultHeaders = defaultHeaders();
        TokenManager.getInstance().pollAccessToken(defaultHeaders, MyApp.getInstance().getUserName(), accessTokenResponse);
    }


    /**
     * Adds user-code, device-id and a JSON content type, then sends the OTP body; the result lands
     * in otpResponse.
     */
    public void submitOtp() {
        HashMap<String, String> defaultHeaders = defaultHeaders();
        String accountNumber = MyApp.getInstance().getAccountNumber();

        defaultHeaders.put("user-code", accountNumber);
        defaultHeaders.put("device-id", FormatUtils.getDeviceId());
        defaultHeaders.put("Content-Type", "application/json");


        TokenManager.getInstance().changePassword(defaultHeaders, buildOtpRequest(), otpResponse);
    }

    /**
     * Unlike submitOtp, this adds no device-id header.
     */
    public void submitExpiry() {
        String accountNumber = MyApp.getInstance().getAccountNumber();
        HashMap<String, String> defaultHeaders = defaultHeaders();
        defaultHeaders.put("Content-Type", "application/json");
        defaultHeaders.put("user-code", accountNumber);
        TokenManager.getInstance().expiryPassword(defaultHeaders, buildExpiryRequest(), expiryResponse);
    }

    public MutableLiveData<ResponseWrapper<AccessTokenResponse>> getAccessTokenResponse() {
        return accessTokenResponse;
    }

    public MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> getExpiryResponse() {
        return expiryResponse;
    }

    public MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> getOtpResponse() {
        return otpResponse;
    }

}
