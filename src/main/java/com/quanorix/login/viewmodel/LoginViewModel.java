/*
 * Keeps the login screen's input and one LiveData per auth call, and builds the headers and bodies
 * those calls send. Request methods take a fresh map from defaultHeaders(), and most add user-code
 * from the account number. The user-name and password steps also add device-id and a JSON content
 * type. Each method then passes headers, body and its target LiveData to AuthApiClient or
 * TokenManager. Results come back only through those LiveData, which callers observe via the
 * getters.
 */
package com.quanorix.login.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quanorix.MyApp;
import com.quanorix.login.api.AuthApiClient;
import com.quanorix.login.api.TokenManager;
import com.quanorix.login.model.AuthenticationAPIResponse;
import com.quanorix.login.model.ConfigResponse;
import com.quanorix.login.model.Data;
import com.quanorix.login.model.DeviceCodeResponse;
import com.quanorix.login.model.LoginRequest;
import com.quanorix.login.model.PasswordDataRequest;
import com.quanorix.login.model.PasswordRequest;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.LoginKeys;
import com.quanorix.utils.errorHandling.ResponseWrapper;

import java.util.HashMap;

public class LoginViewModel extends ViewModel {

    /**
     * requestLogin falls back to loginName when given an empty string, and
     * loginWithStoredCredentials reads both of these values.
     */
    public MutableLiveData<String> loginName = new MutableLiveData();
    public MutableLiveData<String> password = new MutableLiveData();
    MutableLiveData<ResponseWrapper<DeviceCodeResponse>> deviceCodeResponse = new MutableLiveData();

    MutableLiveData<ResponseWrapper<ConfigResponse>> configResponse = new MutableLiveData();
    MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> authResponse = new MutableLiveData();
    MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> loginResponse = new MutableLiveData();
    MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> passwordResponse = new MutableLiveData();

    /**
     * Each group of setters sits in its own try block, so a failure skips the rest of that group,
     * but the request is still returned. For example, a null newUserName makes trim throw after
     * the key stroke is set, leaving the login name, remember flag, footprint and password unset.
     */
    private PasswordRequest buildPasswordRequest(String newUserName, String newPassword) {
        PasswordDataRequest passwordData = new PasswordDataRequest();
        try {
            passwordData.setKeyStroke("");
            passwordData.setLoginName(newUserName.trim());
            passwordData.setRemember(false);
            // The footprint carries MyApp's getLoginName value, not the newUserName argument.
            passwordData.setBrowserFootprint(MyApp.getInstance().getLoginName());
            passwordData.setPassword(newPassword);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        PasswordRequest passwordRequest = new PasswordRequest();
        try {
            passwordRequest.setStep(LoginKeys.passwordKey);
            passwordRequest.setData(passwordData);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return passwordRequest;
    }

    /**
     * Builds the user-name step request in the same way. A null name leaves the login name unset,
     * but the footprint is still filled and the request is returned and sent.
     */
    private LoginRequest buildLoginRequest(String usernameValue) {

        Data data = new Data();
        try {
            data.setLoginName(usernameValue == null ? null : usernameValue.trim());
            data.setBrowserFootprint(MyApp.getInstance().getLoginName());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        LoginRequest loginRequest = new LoginRequest();
        try {
            loginRequest.setStep(LoginKeys.usernameKey);
            loginRequest.setData(data);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return loginRequest;

    }

    /**
     * Sends the password step with the given values, and the result lands in passwordResponse. The
     * put on Content-Type replaces the form-urlencoded default with JSON.
     */
    public void loginWithPassword(String userNameValue, String passwordValue) {

        String accountNumber = MyApp.getInstance().getAccountNumber();
        HashMap<String, String> defaultHeaders = defaultHeaders();
        defaultHeaders.put("Content-Type", "application/json");
        defaultHeaders.put("device-id", FormatUtils.getDeviceId());
        defaultHeaders.put("user-code", accountNumber);


        TokenManager.getInstance().changePassword(defaultHeaders, buildPasswordRequest(userNameValue, passwordValue), passwordResponse);
    }

    /**
     * An empty argument means loginName's value is used, so requestLogin("") with loginName "abc "
     * sends "abc" after trimming. A null argument throws at equals.
     */
    public void requestLogin(String value) {
        String usernameValue;
        if (value.equals(""))
            usernameValue = loginName.getValue();
        else
            usernameValue = value;
        String accountNumber = MyApp.getInstance().getAccountNumber();

        HashMap<String, String> defaultHeaders = defaultHeaders();
        defaultHeaders.put("user-code", accountNumber);
        defaultHeaders.put("device-id", FormatUtils.getDeviceId());
        defaultHeaders.put("Content-Type", "application/json");

        AuthApiClient.getInstance().login(defaultHeaders, buildLoginRequest(usernameValue), loginResponse);
    }

    /**
     * Sends only the defaults plus user-code, so the content type stays form-urlencoded and no
     * device-id is sent. fetchConfig does the same.
     */
    public void fetchAuthResponse() {
        HashMap<String, String> defaultHeaders = defaultHeaders();
        String accountNumber = MyApp.getInstance().getAccountNumber();

        defaultHeaders.put("user-code", accountNumber);
        AuthApiClient.getInstance().authenticate(defaultHeaders, authResponse);
    }

    public void fetchConfig() {
        HashMap<String, String> defaultHeaders = defaultHeaders();
        String accountNumber = MyApp.getInstance().getAccountNumber();

        defaultHeaders.put("user-code", accountNumber);
        AuthApiClient.getInstance().fetchConfig(defaultHeaders, configResponse);
    }

    /**
     * Only the three default headers are sent here, with no user-code.
     */
    public void fetchDeviceCode() {
        HashMap<String, String> defaultHeaders = defaultHeaders();
        AuthApiClient.getInstance().fetchDeviceCode(defaultHeaders, deviceCodeResponse);
    }

    /**
     * Sends the same request as loginWithPassword, but the user name and password are read from
     * the loginName and password LiveData at call time. A null loginName value hits the trim
     * failure traced in buildPasswordRequest.
     */
    public void loginWithStoredCredentials() {

        String passwordValue = password.getValue();
        String userNameValue = loginName.getValue();
        String accountNumber = MyApp.getInstance().getAccountNumber();

        HashMap<String, String> defaultHeaders = defaultHeaders();
        defaultHeaders.put("device-id", FormatUtils.getDeviceId());
        defaultHeaders.put("Content-Type", "application/json");
        defaultHeaders.put("user-code", accountNumber);
        TokenManager.getInstance().changePassword(defaultHeaders, buildPasswordRequest(userNameValue, passwordValue), passwordResponse);
    }

    public void reset() {
    }

    public MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> getAuthResponse() {
        return authResponse;
    }



    public MutableLiveData<ResponseWrapper<DeviceCodeResponse>> getDeviceCodeResponse() {
        return deviceCodeResponse;
    }

    public MutableLiveData<ResponseWrapper<ConfigResponse>> getConfigResponse() {
        return configResponse;
    }


    /**
     * Returns a new map on each call, so headers added for one request never appear in another.
     * Callers override Content-Type when they need JSON.
     */
    public HashMap<String, String> defaultHeaders() {
        HashMap<String, String> defaultHeader = new HashMap<>();
        defaultHeader.put("Content-Type", "application/x-www-form-urlencoded");
        defaultHeader.put("Accept", "application/json");
        defaultHeader.put("X-SunGard-IdP-API-Key", "YOUR_API_KEY");
        return defaultHeader;
    }

    /**
     * Each getter returns the same instance every time, so an observer attached before a request
     * still receives its result.
     */
    public MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> getLoginResponse() {
        return loginResponse;
    }


    public MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> getPasswordResponse() {
        return passwordResponse;
    }
}
