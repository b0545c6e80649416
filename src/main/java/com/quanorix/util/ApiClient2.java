/*
 * Sends string HTTP requests through one lazily built Volley queue, turning each reply into a
 * JSONObject for a JsonCallback or, on failure, into a user-facing message. getInstance creates
 * the single instance. Its constructor stores the application context first, because
 * getRequestQueue needs that context to build the queue over a TLSv1.2 socket factory. postRequest
 * wraps the caller's body and headers in a StringRequest and queues it either tagged, so
 * cancelRequests can drop it, or untagged. The success and error listeners run later, when Volley
 * delivers the response, not inside postRequest.
 */
package com.quanorix.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.quanorix.login.view.LoginIDPActivity;

import androidx.collection.LruCache;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Callers reach the class only through getInstance, since the constructor is private, so the
 * process shares one request queue.
 */
public final class ApiClient2 {
    private RequestQueue requestQueue;
    /**
     * Static and set only by the constructor, so getRequestQueue depends on an instance having
     * been built first.
     */
    private static Context appContext;
    /**
     * Applied by addTaggedRequest when it gets a null or empty tag.
     */
    private static final String defaultTag = "q";
    private static ApiClient2 instance;

    private ApiClient2() {
        appContext = BaseContext.getAppContext();
        // The field is still null here, so this call builds the queue rather than returning an old
        // one.
        requestQueue = getRequestQueue();
        new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // Bitmaps are keyed by URL and limited to 20 entries, because LruCache counts each
            // entry as one by default; the least recently used entry is evicted first.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so that two threads making the first call at once cannot build two instances
     * and two queues.
     */
    public static synchronized ApiClient2 getInstance() {
        if (instance == null) {
            instance = new ApiClient2();
        }
        return instance;
    }

    /**
     * Queued without a tag, so cancelRequests cannot target this request.
     */
    private <T> void addRequest(Request<T> req) {
        getRequestQueue().add(req);
    }

    // Clears the cache before queueing the tagged request.
    private <T> void addTaggedRequest(Request<T> req, String tag) {
        // TextUtils.isEmpty covers both null and "", so either one becomes "q".
        req.setTag(TextUtils.isEmpty(tag) ? defaultTag : tag);

        // Drops every cached response in the queue, not only the entry for this request's URL.
        getRequestQueue().getCache().clear();

        getRequestQueue().add(req);
    }

    /**
     * Builds the queue once; every later call returns the same field.
     */
    private RequestQueue getRequestQueue() {
        HurlStack httpStack;
        if (requestQueue == null) {
            try {
                // The context pairs TrustAllManager, which passes server checks to the platform
                // trust store, with TlsSocketFactory, which limits each socket to TLSv1.2 where
                // the socket supports it.
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
                TlsSocketFactory tlsSocketFactory = new TlsSocketFactory(sslContext.getSocketFactory());
                httpStack = new HurlStack(null, tlsSocketFactory);
            }catch (Exception e){
                e.printStackTrace();
                httpStack = new HurlStack();
            }
            // Takes the application context so the queue does not keep an Activity alive.
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext(), httpStack);
        }
        return requestQueue;
    }

    /**
     * Cancels every queued request carrying this tag and does nothing for "". The tag must not be
     * null, because equals is called on it.
     */
    public void cancelRequests(String tag) {
        if (!tag.equals("")) {
            getRequestQueue().cancelAll(tag);
        }
    }

    /**
     * method is a Volley Request.Method value. body must be non-null because getBody calls
     * getBytes on it, and headers is handed to Volley as given. A non-empty tag sends success to
     * onSuccessWithKey and queues through addTaggedRequest; otherwise onSuccess is called and
     * addRequest queues it.
     */
    public void postRequest(final String url, int method, final String body, final Map<String, String> headers, final JsonCallback callback, final String tag) {
        Timber.d(url);
        Request<String> request = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = null;
                        // An object is tried first and a top-level array is wrapped under "data",
                        // so "[1,2]" becomes {"data":[1,2]}. Text that parses as neither ends in
                        // onFailure("Invalid json") with no success call.
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();

                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                jsonObject = new JSONObject();
                                jsonObject.put("data", jsonArray);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                callback.onFailure("Invalid json");
                                return;
                            }
                        }
                        // Uses the same tag test as the queueing step at the end of postRequest,
                        // so tagged requests always report through onSuccessWithKey.
                        if (tag != null && !tag.equals("")) {
                            callback.onSuccessWithKey(jsonObject, tag);
                        } else {
                            callback.onSuccess(jsonObject);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This default matters when an AuthFailureError body is not valid JSON or
                        // has no error_description, because getString then throws and control
                        // falls through to the final onFailure.
                        String message = "Authentication Error.";
                        if (error instanceof AuthFailureError) {
                            try {
                                if (error.networkResponse.data != null) {
                                    JSONObject loReader = new JSONObject(new String(error.networkResponse.data));

                                    // error_description is matched by substring against each code
                                    // in turn, and the first match picks the message and returns.
                                    // For example, a description containing "expired" stops at the
                                    // session branch even if it also contains a later code. A
                                    // description that matches nothing gets "Authentication
                                    // Error.".
                                    if (loReader.getString("error_description").contains("ERROR_WSENGINE_013")) {
                                        callback.onFailure("You are not entitled.  Please contact your Financial Advisor for further assistance.");
                                        return;
                                    }
                                    else if (loReader.getString("error_description").contains("expired")) {
                                        // Besides reporting, this branch sets session_expired in
                                        // the shared_prefs file and opens LoginIDPActivity.
                                        // NEW_TASK is needed because the start comes from an
                                        // application context, and CLEAR_TOP closes any activities
                                        // above an existing login screen.
                                        callback.onFailure("Your session has timed out. Please log back in with your credentials..");
                                        SharedPreferences loPreferenceManager = BaseContext.getAppContext().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
                                        loPreferenceManager.edit().putBoolean("session_expired", true).apply();
                                        Intent intent = new Intent(BaseContext.getAppContext(), LoginIDPActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        BaseContext.getAppContext().startActivity(intent);
                                        return;
                                    }
                                    else if(loReader.getString("error_description").contains("ERROR_WSENGINE_009"))
                                    {
                                        callback.onFailure("Invalid credentials.");
                                        return;
                                    }
                                    else if(loReader.getString("error_description").contains("WS_IDP_001"))
                                    {
                                        callback.onFailure("Your request has timed out.  Please try again later..");
                                        return;
                                    }
                                    else if(loReader.getString("error_description").contains("WS_IDP_002"))
                                    {
                                        callback.onFailure("Invalid credentials.");
                                        return;
                                    }
                                    else if(loReader.getString("error_description").contains("WS_IDP_003"))
                                    {
                                        callback.onFailure("Your request has timed out.  Please try again later.");
                                        return;
                                    }
                                    else if(loReader.getString("error_description").contains("WS_IDP_004"))
                                    {
                                        callback.onFailure("Your request has timed out.  Please try again later.");
                                        return;
                                    }
                                    else if(loReader.getString("error_description").contains("WS_IDP_005"))
                                    {
                                        callback.onFailure("Your account has been suspended. Please contact your investment professional for further assistance.");
                                        return;
                                    }
                                    else if(loReader.getString("error_description").contains("WS_IDP_006"))
                                    {
                                        callback.onFailure("Your account has been suspended. Please contact your investment professional for further assistance.");
                                        return;
                                    }
                                    else if(loReader.getString("error_description").contains("WS_IDP_007"))
                                    {
                                        callback.onFailure("Your password has expired. Please log into the Investor Portal and update your password.");
                                        return;
                                    }
                                    else if(loReader.getString("error_description").contains("WS_IDP_008"))
                                    {
                                        callback.onFailure("Your account is not active.  Please return to the login page when your account setup is completed");
                                        return;
                                    }
                                    else if(loReader.getString("error_description").contains("WS_IDP_009"))
                                    {
                                        callback.onFailure("Your account has expired.  Please contact your investment professional for further assistance.");
                                        return;
                                    }
                                    else if (loReader.getString("error_description").contains("ERROR_WSENGINE_008")){
                                        callback.onFailure("OTP request not sent. Please try again.");
                                        return;
                                    }
                                    callback.onFailure("Authentication Error.");
                                }
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (error instanceof NetworkError) {
                            message = "Network error. Check your internet connection";
                        } else if (error instanceof ServerError) {
                            // A ServerError on any URL containing "otp" gets the suspension
                            // message instead of the generic server text.
                            if (url.contains("otp")) {
                                callback.onFailure("Your account has been suspended. Please contact your investment professional for further assistance.");
                                return;
                            } else {
                                message = "There may be a problem with the server. Please try again later.";
                            }
                        } else if (error instanceof TimeoutError) {
                            message = "Your request has timed out.  Please try again later";
                        } else {
                            // Error types not listed above are reported as a server problem.
                            message = "There may be a problem with the server. Please try again later.";
                        }
                        callback.onFailure(message);
                    }
                }) {


            @Override
            public String getBodyContentType() {
                // Fixes the content type to form-encoded. The body string is sent exactly as the
                // caller built it and is not encoded here.
                return "application/x-www-form-urlencoded";
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            public byte[] getBody() {
                // Because getBody is overridden, getParams and getParamsEncoding no longer shape
                // what is sent; the bytes use the platform default charset.
                return body.getBytes();
            }

            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }

            @Override
            protected String getParamsEncoding() {
                return "utf-8";
            }
        };
        // Sets a 100-second timeout with zero retries, so each request is sent once; the backoff
        // multiplier of 1 has no effect without retries.
        request.setRetryPolicy(new DefaultRetryPolicy(100000,
                0,
                1f));


        if (tag != null && !tag.equals("")) {
            addTaggedRequest(request, tag);
        } else {
            addRequest(request);
        }

    }
}
