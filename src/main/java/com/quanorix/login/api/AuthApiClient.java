/*
 * Sends the login-flow requests through a Retrofit APIInterface and reports each outcome to a
 * caller-supplied MutableLiveData as a ResponseWrapper that holds either the body or an
 * ErrorResponse. All four methods share one pattern. A 200 response is handed over with its body.
 * A non-successful response with an error body is parsed by ErrorUtils. A transport failure is
 * classified by RetrofitErrorHandler. Before publishing a 200 body, authenticate, login and
 * fetchDeviceCode copy fields from it into the MyApp instance, so code that later reads those
 * MyApp values depends on these calls having completed.
 */
package com.quanorix.login.api;

import androidx.lifecycle.MutableLiveData;

import com.quanorix.MyApp;
import com.quanorix.login.model.AuthenticationAPIResponse;
import com.quanorix.login.model.ConfigResponse;
import com.quanorix.login.model.DeviceCodeResponse;
import com.quanorix.login.model.LoginRequest;
import com.quanorix.util.FormatUtils;
import com.quanorix.utils.errorHandling.ErrorResponse;
import com.quanorix.utils.errorHandling.ErrorUtils;
import com.quanorix.utils.errorHandling.ResponseWrapper;
import com.quanorix.utils.errorHandling.RetrofitErrorHandler;
import com.quanorix.utils.network.APIInterface;
import com.quanorix.utils.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

public class AuthApiClient {
    private APIInterface apiInterface;
    private static AuthApiClient instance;

    public AuthApiClient() {
        new MutableLiveData<>();
        // Every method of this object sends its request through this one interface, created from
        // the Retrofit client that ApiClient returns.
        apiInterface = ApiClient.getClient().create(APIInterface.class);

    }

    /**
     * The first call builds the shared client and later calls return that same object; the
     * constructor stays public, so constructing directly yields a separate client.
     */
    public static AuthApiClient getInstance() {

        if (instance == null) {
            instance = new AuthApiClient();
        }
        return instance;

    }



    /**
     * Sends the header map as the authenticate request and derives identity values from the next
     * step's browser fields before publishing. A 2xx code other than 200 leaves mData untouched,
     * as does a non-success response without an error body.
     */
    public void authenticate(Map<String, String> map, MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> mData) {
        apiInterface.authenticationAPI(map).enqueue(new Callback<AuthenticationAPIResponse>() {
            @Override
            public void onResponse(Call<AuthenticationAPIResponse> call, Response<AuthenticationAPIResponse> response) {
                if (response.code() == 200) {

                    try {

                        // A null body, next step or params throws here and goes to the catch as an
                        // ErrorResponse carrying the exception message, so none of the MyApp
                        // values below are written.
                        String entitlements = response.body().getNextStep().getParams().getBrowserFields();
                        // resetLoginName receives the raw value first, and then setLoginName
                        // stores the string returned by FormatUtils.sha256 for that same value.
                        MyApp.getInstance().resetLoginName(entitlements);
                        MyApp.getInstance().setLoginName(FormatUtils.sha256(entitlements));
                        String userId = FormatUtils.getEncodedDeviceId(entitlements);
                       MyApp.getInstance().setUserId(userId);


                        // setValue must run on the main thread; on Android, Retrofit delivers
                        // enqueue callbacks there by default, which lets every callback in this
                        // class call it directly.
                        mData.setValue(new ResponseWrapper(response.body(), null));
                    } catch (Exception ex) {
                        ErrorResponse error = new ErrorResponse();
                        error.setErrorMessage(ex.getMessage());
                        mData.setValue(new ResponseWrapper(null, error));
                    }

                } else {
                    // Retrofit never passes a null response to onResponse, so this test reduces to
                    // having an error body and a non-2xx code.
                    if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                        // handling Error State
                        ErrorResponse error = ErrorUtils.parseError(response);

                        mData.setValue(new ResponseWrapper(null, error));
                    }
                }

            }

            @Override
            public void onFailure(Call<AuthenticationAPIResponse> call, Throwable t) {
                // Runs when the request could not be sent or the response could not be read;
                // mapping the throwable to an ErrorResponse gives observers one error shape for
                // both paths.
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                mData.setValue(new ResponseWrapper(null, error));
            }
        });

    }

    /**
     * Sends the request body with the header map. On 200 it stores the next step's
     * isDesktopRegistered param in MyApp through setRegion, using an empty string when that param
     * is null.
     */
    public void login(Map<String, String> map,LoginRequest request, MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> mData) {
        apiInterface.loginAPI(map,request).enqueue(new Callback<AuthenticationAPIResponse>() {
            @Override
            public void onResponse(Call<AuthenticationAPIResponse> call, Response<AuthenticationAPIResponse> response) {
                if (response.code() == 200) {

                 try{
                     if (response.body().getNextStep().getParams().getIsDesktopRegistered() == null) {

                         String value = "";
                         MyApp.getInstance().setRegion(value);
                     } else {
                         String value = response.body().getNextStep().getParams().getIsDesktopRegistered();
                         MyApp.getInstance().setRegion(value);

                     }


                     mData.setValue(new ResponseWrapper(response.body(), null));
                 } catch (Exception ex) {
                     ErrorResponse error = new ErrorResponse();
                     error.setErrorMessage(ex.getMessage());
                     mData.setValue(new ResponseWrapper(null, error));
                 }

                } else {
                    if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                        // handling Error State
                        ErrorResponse error = ErrorUtils.parseError(response);

                        mData.setValue(new ResponseWrapper(null, error));
                    }
                }

            }

            @Override
            public void onFailure(Call<AuthenticationAPIResponse> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                mData.setValue(new ResponseWrapper(null, error));
            }
        });

    }


    /**
     * Unlike the other calls, this one writes nothing to MyApp, and a 200 reply whose body is null
     * is still published as a wrapper with neither body nor error.
     */
    public void fetchConfig( Map<String, String> map, MutableLiveData<ResponseWrapper<ConfigResponse>> mData) {
        apiInterface.getConfig(map).enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                // Logs the body's toString to standard output whenever a body exists, before the
                // status code is checked.
                if (response.body() != null) {
                    System.out.println("=========CONFIG CODE==============" + response.body().toString());
                }

                if (response.code() == 200) {

                    try {

                        mData.setValue(new ResponseWrapper(response.body(), null));
                    }

                    catch (Exception ex) {
                        ErrorResponse error = new ErrorResponse();
                        error.setErrorMessage(ex.getMessage());
                        mData.setValue(new ResponseWrapper(null, error));
                    }
                }
                else{
                    if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                        // handling Error State
                        ErrorResponse error = ErrorUtils.parseError(response);

                        mData.setValue(new ResponseWrapper(null, error));
                    }
                }

            }

            @Override
            public void onFailure(Call<ConfigResponse> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                mData.setValue(new ResponseWrapper(null, error));
            }
        });

    }



    /**
     * Passes three fixed form values alongside the header map. On 200 the device code goes to
     * MyApp through setUserName and the user code through setAccountNumber, both before observers
     * are notified.
     */
    public void fetchDeviceCode(Map<String, String> map, MutableLiveData<ResponseWrapper<DeviceCodeResponse>> mData) {
        apiInterface.deviceCodeAPI(map,"YOUR_CLIENT_ID","code","openid"
        ).enqueue(new Callback<DeviceCodeResponse>() {
            @Override
            public void onResponse(Call<DeviceCodeResponse> call, Response<DeviceCodeResponse> response) {
                if (response.code() == 200) {

                     try{

                         MyApp.getInstance().setUserName(response.body().getDeviceCode());
                         MyApp.getInstance().setAccountNumber(response.body().getUserCode());

                         mData.setValue(new ResponseWrapper(response.body(), null));
                     } catch (Exception ex) {
                         ErrorResponse error = new ErrorResponse();
                         error.setErrorMessage(ex.getMessage());
                         mData.setValue(new ResponseWrapper(null, error));
                     }

                } else {
                    if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                        // handling Error State
                        ErrorResponse error = ErrorUtils.parseError(response);

                        mData.setValue(new ResponseWrapper(null, error));
                    }
                }

            }

            @Override
            public void onFailure(Call<DeviceCodeResponse> call, Throwable t) {
                // The message is logged only when present, since Throwable.getMessage can return
                // null.
                if (t.getMessage() != null) {
                    System.out.println("===========ON FAILURE++++" + t.getMessage());
                }

                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);

                mData.setValue(new ResponseWrapper(null, error));

            }
        });

    }

}
