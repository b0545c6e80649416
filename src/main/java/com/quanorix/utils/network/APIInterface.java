/*
 * Declares the Retrofit endpoints of the sign-in flow and of the brokerage service; Retrofit turns
 * each method into a Call whose request is sent only when the caller executes or enqueues it.
 * Sign-in calls take a header map, some with form fields (device code, tokens) and some with JSON
 * bodies, while brokerage calls cover watchlists, quotes, symbol lookup and recent searches. No
 * path starts with a slash, so each resolves against its client's base URL; "quote/" on a base
 * ending in "wsengine/" becomes ".../wsengine/quote/".
 */
package com.quanorix.utils.network;

import com.quanorix.login.model.AccessTokenResponse;
import com.quanorix.login.model.AuthenticationAPIResponse;
import com.quanorix.login.model.ConfigResponse;
import com.quanorix.login.model.DeviceCodeResponse;
import com.quanorix.login.model.ExpiryOuterRequest;
import com.quanorix.login.model.LoginRequest;
import com.quanorix.login.model.PasswordRequest;
import com.quanorix.orderstatus.bond.metrics.QuotesResponse;
import com.quanorix.symbol.AddSymbolRequest2;
import com.quanorix.symbol.SymbolList;
import com.quanorix.watchlist.model.AddSymbolRequest;
import com.quanorix.watchlist.model.AddSymbolResponse;
import com.quanorix.watchlist.model.AddWathlistRequest;
import com.quanorix.watchlist.model.DeletionResponse;
import com.quanorix.watchlist.model.SymbolListResponse;
import com.quanorix.watchlist.model.WatchListDataResponse;
import com.quanorix.watchlist.model.WatchListNameResponse;
import com.quanorix.watchlist.model.WatchlistResponse;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Calls of both servers. The sign-in (IdP) paths start with "idp/" and go through ApiClient,
 * whose base is the server address. The brokerage paths are relative and go through
 * util.api.ApiClient2, whose base ends in "wsengine/".
 */
public interface APIInterface {

    // ---- sign-in service

    @FormUrlEncoded
    @POST("idp/oauth/device/code")
    Call<DeviceCodeResponse> deviceCodeAPI(@HeaderMap Map<String, String> headers,
                                           @Field("client_id") String clientId,
                                           @Field("response_type") String responseType,
                                           @Field("scope") String scope);

    /**
     * GET with headers only; the client's Gson converter parses the reply into ConfigResponse.
     */
    @GET("idp/config")
    Call<ConfigResponse> getConfig(@HeaderMap Map<String, String> headers);

    /** Starts the step flow; the answer names the first step and its browser fields. */
    @GET("idp/authenticate")
    Call<AuthenticationAPIResponse> authenticationAPI(@HeaderMap Map<String, String> headers);

    /**
     * loginAPI, passwordAPI and expiryPasswordApi all post to the same path; only the body type
     * differs, so the request object decides which step is answered.
     */
    @POST("idp/authenticate")
    Call<AuthenticationAPIResponse> loginAPI(@HeaderMap Map<String, String> headers, @Body LoginRequest request);

    @POST("idp/authenticate")
    Call<AuthenticationAPIResponse> passwordAPI(@HeaderMap Map<String, String> headers, @Body PasswordRequest request);

    @POST("idp/authenticate")
    Call<AuthenticationAPIResponse> expiryPasswordApi(@HeaderMap Map<String, String> headers, @Body ExpiryOuterRequest request);

    /**
     * Form-encoded POST: client_id, client_secret, grant_type and code go in the body, and
     * Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("idp/oauth/token")
    Call<AccessTokenResponse> getAccessToken(@HeaderMap Map<String, String> headers,
                                             @Field("client_id") String clientId,
                                             @Field("client_secret") String clientSecret,
                                             @Field("grant_type") String grantType,
                                             @Field("code") String deviceCode);

    /**
     * Same token path as getAccessToken, but it sends refresh_token and scope instead of code; the
     * grant_type passed in has to fit those fields.
     */
    @FormUrlEncoded
    @POST("idp/oauth/token")
    Call<AccessTokenResponse> getRefresToken(@HeaderMap Map<String, String> headers,
                                             @Field("client_id") String clientId,
                                             @Field("client_secret") String clientSecret,
                                             @Field("grant_type") String grantType,
                                             @Field("refresh_token") String refreshToken,
                                             @Field("scope") String scope);

    // ---- brokerage service (relative to wsengine/)

    @GET("watchlist/")
    Call<WatchListNameResponse> watchlistName(@HeaderMap Map<String, String> headers);

    /**
     * Takes the token as a single idp-auth-token header rather than a map and puts the id into the
     * path, so id 7 requests watchlist/7.
     */
    @GET("watchlist/{id}")
    Call<WatchListDataResponse> watchlistData(@Header("idp-auth-token") String authToken, @Path("id") int id);

    /**
     * Add, rename and delete share the AddWathlistRequest body; only the path selects the
     * operation.
     */
    @POST("watchlist/add")
    Call<WatchlistResponse> addWatchlist(@HeaderMap Map<String, String> headers, @Body AddWathlistRequest request);

    @POST("watchlist/rename")
    Call<WatchlistResponse> renameWatchlist(@HeaderMap Map<String, String> headers, @Body AddWathlistRequest request);

    @POST("watchlist/delete")
    Call<DeletionResponse> deleteWatchlist(@HeaderMap Map<String, String> headers, @Body AddWathlistRequest request);

    /** Replaces the list's symbols with the ones sent; used to add and to remove. */
    @POST("watchlist/symbols")
    Call<AddSymbolResponse> addSymbol(@HeaderMap Map<String, String> headers, @Body AddSymbolRequest request);

    /**
     * symbols is sent as given in one query value, and a null value drops the parameter.
     */
    @GET("quote/")
    Call<QuotesResponse> getQuotes(@HeaderMap Map<String, String> headers, @Query("symbols") String symbols);

    @GET("symbol/lookup")
    Call<SymbolListResponse> getSymbolList(@HeaderMap Map<String, String> headers,
                                           @Query("query") String query,
                                           @Query("type") String type);

    /**
     * The boolean is written into the query as "true" or "false".
     */
    @GET("recentsearch/")
    Call<SymbolList> getRecentSearchDataAPI(@HeaderMap Map<String, String> headers,
                                            @Query("searchType") String searchType,
                                            @Query("status") boolean status);

    /**
     * Returns the raw ResponseBody without the Gson converter; a caller that reads it must close
     * it.
     */
    @POST("recentsearch/")
    Call<ResponseBody> addSymbolForRecentSearchAPI(@HeaderMap Map<String, String> headers, @Body AddSymbolRequest2 request);
}
