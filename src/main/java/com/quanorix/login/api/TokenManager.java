/*
 * Keeps the session's tokens current. pollAccessToken exchanges a device code for tokens, and
 * refreshToken trades the stored refresh token for new ones. Both store the access, refresh and id
 * tokens in MyApp and then call scheduleRefreshTimer, which enqueues a tagged one-time TimerWorker
 * request to run shortly before the token expires. cancelTimerJob and clearTokens cancel every
 * request carrying that tag. The refresh token is written through MyApp's client id setter and
 * read back through its getter. The two password methods follow the same reply-to-LiveData pattern
 * as the auth calls and leave tokens alone.
 */
package com.quanorix.login.api;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.quanorix.MyApp;
import com.quanorix.login.model.AccessTokenResponse;
import com.quanorix.login.model.AuthenticationAPIResponse;
import com.quanorix.login.model.ExpiryOuterRequest;
import com.quanorix.login.model.PasswordRequest;
import com.quanorix.util.FormatUtils;
import com.quanorix.utils.errorHandling.ErrorResponse;
import com.quanorix.utils.errorHandling.ErrorUtils;
import com.quanorix.utils.errorHandling.ResponseWrapper;
import com.quanorix.utils.errorHandling.RetrofitErrorHandler;
import com.quanorix.utils.network.APIInterface;
import com.quanorix.utils.network.ApiClient;
import com.quanorix.workmanager.TimerWorker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds the token calls and the values used to schedule the refresh worker: issuedAt (epoch
 * milliseconds) and expiresIn (the token lifetime in seconds) are overwritten on every successful
 * token response and read by scheduleRefreshTimer.
 */
public class TokenManager {
    private APIInterface apiInterface;
    private static TokenManager instance;
    long issuedAt;
    long expiresIn;

    public TokenManager() {
        new MutableLiveData<>();
        apiInterface = ApiClient.getClient().create(APIInterface.class);

    }


    /**
     * Builds a new map on each call, so one request's headers never carry into another. Because
     * the method is private, refreshToken is its only caller; that request sends form-encoded
     * fields and asks for JSON.
     */
    private HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept", "application/json");
        headers.put("X-SunGard-IdP-API-Key", "YOUR_API_KEY");
        headers.put("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.193 Safari/537.36");
        return headers;
    }


    /**
     * The first call creates the shared manager and later calls return it. The fields in the class
     * comment belong to this object, so the callbacks of one instance never see another's values.
     */
    public static TokenManager getInstance() {

        if (instance == null) {
            instance = new TokenManager();
        }

        return instance;

    }

    /**
     * Cancels every WorkManager request tagged TIMERJOB, which covers both the scheduled refresh
     * and the one-minute retry that refreshToken enqueues on failure. The no-argument
     * WorkManager.getInstance needs WorkManager to be initialized already.
     */
    public static void cancelTimerJob() {
        WorkManager workManager = WorkManager.getInstance();
        workManager.cancelAllWorkByTag("TIMERJOB");


    }

    /**
     * Forgets the access, refresh and id tokens of the session and stops the refresh timer.
     */
    public static void clearTokens() {
        // The refresh token is kept in the client id slot, so clearing the client id is what
        // forgets it; empty strings, not null, mark each value as absent.
        MyApp.getInstance().setAuthToken("");
        MyApp.getInstance().setClientId("");
        MyApp.getInstance().setIdToken("");
        cancelTimerJob();
    }


    /**
     * Reads the refresh token from MyApp's client id and posts a refresh_token grant. There is no
     * LiveData here, so a caller sees success only through the new MyApp values and the
     * rescheduled timer.
     */
    public void refreshToken() {
        String refreshToken = MyApp.getInstance().getClientId();
        apiInterface.getRefresToken(buildHeaders(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "refresh_token", refreshToken, "openid").enqueue(new Callback<AccessTokenResponse>() {
            @Override
            public void onResponse(Call<AccessTokenResponse> call, Response<AccessTokenResponse> response) {
                if (response.code() == 200) {

                    try {

                        MyApp.getInstance().setAuthToken(response.body().getAccessToken());
                        MyApp.getInstance().setClientId(response.body().getRefreshToken());
                        MyApp.getInstance().setIdToken(response.body().getIdToken());
                        issuedAt = FormatUtils.currentTimestamp();
                        // Long.parseLong throws NumberFormatException on a missing or non-numeric
                        // expiry. The three tokens are already stored by then, but no timer is
                        // scheduled and nothing retries.
                        expiresIn = Long.parseLong(response.body().getExpiresIn());
                        scheduleRefreshTimer();

                    } catch (Exception ex) {
                        ErrorResponse error = new ErrorResponse();
                        error.setErrorMessage(ex.getMessage());
                    }

                } else {
                    // An HTTP error reply schedules no retry, and the parsed error is not
                    // delivered anywhere.
                    if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                        // handling Error State
                        ErrorUtils.parseError(response);
                    }
                }
            }


            @Override
            public void onFailure(Call<AccessTokenResponse> call, Throwable t) {
                // On a transport failure, the worker is enqueued again after a fixed one-minute
                // delay once a connection exists. It uses the same tag, so cancelTimerJob also
                // stops this retry.
                WorkManager.getInstance().enqueue(new OneTimeWorkRequest.Builder(TimerWorker.class)
                        .setConstraints(new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build())
                        .setInitialDelay(1, TimeUnit.MINUTES)
                        .addTag("TIMERJOB").build());
            }
        });


    }


    /**
     * Posts the request with the header map and publishes the 200 body unchanged; nothing is
     * stored in MyApp and no timer is touched.
     */
    public void expiryPassword(Map<String, String> map, ExpiryOuterRequest request, MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> mData) {
        apiInterface.expiryPasswordApi(map, request).enqueue(new Callback<AuthenticationAPIResponse>() {
            @Override
            public void onResponse(Call<AuthenticationAPIResponse> call, Response<AuthenticationAPIResponse> response) {
                if (response.code() == 200) {
                    try {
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
     * Follows the same flow as expiryPassword, but sends a PasswordRequest through passwordAPI.
     */
    public void changePassword(Map<String, String> map, PasswordRequest request, MutableLiveData<ResponseWrapper<AuthenticationAPIResponse>> mData) {
        apiInterface.passwordAPI(map, request).enqueue(new Callback<AuthenticationAPIResponse>() {
            @Override
            public void onResponse(Call<AuthenticationAPIResponse> call, Response<AuthenticationAPIResponse> response) {
                if (response.code() == 200) {
                    try {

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
     * Exchanges deviceCode using the device grant type in a single request, so any repeated
     * polling must be driven by the caller. On 200 it stores the three tokens and schedules the
     * refresh, so observers receive the body only after the timer request is enqueued.
     */
    public void pollAccessToken(Map<String, String> map, String deviceCode, MutableLiveData<ResponseWrapper<AccessTokenResponse>> mData) {
        apiInterface.getAccessToken(map, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                "http://oauth.net/grant_type/device/1.0", deviceCode).enqueue(new Callback<AccessTokenResponse>() {
            @Override
            public void onResponse(Call<AccessTokenResponse> call, Response<AccessTokenResponse> response) {
                if (response.code() == 200) {

                    try {


                        MyApp.getInstance().setAuthToken(response.body().getAccessToken());
                        MyApp.getInstance().setClientId(response.body().getRefreshToken());
                        MyApp.getInstance().setIdToken(response.body().getIdToken());
                        issuedAt = FormatUtils.currentTimestamp();
                        // A parse failure here still leaves the new tokens in MyApp, yet observers
                        // receive an error and no timer is scheduled.
                        expiresIn = Long.parseLong(response.body().getExpiresIn());
                        System.out.println("Current Time=====" + issuedAt);
                        System.out.println("Token Expiry Time=====" + expiresIn);
                        scheduleRefreshTimer();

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
            public void onFailure(Call<AccessTokenResponse> call, Throwable t) {
                System.out.println("===========ON FAILURE++++" + t.getMessage());

                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                mData.setValue(new ResponseWrapper(null, error));
            }
        });

    }


    /**
     * The difference runs from issuedAt to the expiry, issuedAt plus expiresIn seconds. The delay
     * in minutes is (difference / 1000 / 60) - 2, using integer division. For example, a
     * difference of 3,600,000 gives 3600, then 60, then a 58-minute delay. A difference under
     * 180,000 gives a delay of zero or less.
     */
    void scheduleRefreshTimer() {
        long timeDiff = FormatUtils.elapsedBetween(issuedAt + expiresIn * 1000L, issuedAt);
        // Casting to int and dividing by 60 both truncate, so 3,659,999 ms gives 3659 seconds and
        // then 60 minutes, dropping the partial minute.
        int seconds = (int) (timeDiff / 1000L);
        int minutes = seconds / 60;
        System.out.println("==== Before Subtraction===" + minutes);
        // Start the timer job two minutes earlier than the computed delay
        int delayMinutes = minutes - 2;
        System.out.println("==== After Subtraction===" + delayMinutes);



        WorkManager workManager = WorkManager.getInstance();
        // Runs only when a network connection is available
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Each call enqueues a new request without cancelling earlier ones; all of them share the
        // TIMERJOB tag, so cancelTimerJob removes them together.
        OneTimeWorkRequest timerReq = new OneTimeWorkRequest.Builder(TimerWorker.class)
                .setConstraints(constraints)
                .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                .addTag("TIMERJOB").build();
        workManager.enqueue(timerReq);

    }



}
