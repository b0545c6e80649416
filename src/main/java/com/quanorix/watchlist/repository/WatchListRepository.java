/*
 * Wraps the watchlist endpoints of APIInterface: deleting, renaming and creating a watchlist,
 * listing watchlist names, and fetching a page of one watchlist's entries. Each request method
 * enqueues one asynchronous Retrofit call and answers only by posting a ResponseWrapper, holding
 * either data or an ErrorResponse, to the MutableLiveData the caller passes in. An HTTP 200 posts
 * the body, a failed status with an error body posts ErrorUtils' parsed error, and a transport
 * failure posts RetrofitErrorHandler's error.
 */
package com.quanorix.watchlist.repository;

import androidx.lifecycle.MutableLiveData;

import com.quanorix.util.api.ApiClient2;
import com.quanorix.utils.errorHandling.ErrorResponse;
import com.quanorix.utils.errorHandling.ErrorUtils;
import com.quanorix.utils.errorHandling.ResponseWrapper;
import com.quanorix.utils.errorHandling.RetrofitErrorHandler;
import com.quanorix.utils.network.APIInterface;
import com.quanorix.watchlist.model.AddWathlistRequest;
import com.quanorix.watchlist.model.DeletionResponse;
import com.quanorix.watchlist.model.WatchListDataResponse;
import com.quanorix.watchlist.model.WatchListNameResponse;
import com.quanorix.watchlist.model.WatchlistResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Map;

/**
 * Keeps no per-request state, because each result goes only to the LiveData handed in with that
 * call. Overlapping calls therefore never overwrite each other's results here.
 */
public class WatchListRepository {

    /**
     * Created on the first getInstance call and reused after that. The constructor is public, so
     * other code can still build separate instances.
     */
    private static WatchListRepository instance;
    /**
     * One flag per repository instance, shared by every caller that reads it through getIsLoading.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Retrofit proxy created once per instance from ApiClient2's client; every request method
     * sends through it.
     */
    private APIInterface apiInterface;

    public WatchListRepository() {
        apiInterface = ApiClient2.getClient().create(APIInterface.class);
    }

    public static WatchListRepository getInstance() {
        if (instance == null) {
            instance = new WatchListRepository();
        }
        return instance;
    }

    /**
     * Sends a delete request described by request, with the given header map. HTTP 200 posts the
     * body as data; a null body yields a wrapper whose data and error are both null. A 2xx status
     * other than 200, such as 204, posts nothing, so observers of result get no update.
     */
    public void deleteWatchlist(Map<String, String> header, AddWathlistRequest request, MutableLiveData<ResponseWrapper<DeletionResponse>> result) {
        // On Android, Retrofit runs these callbacks on the main thread, which LiveData.setValue
        // requires.
        apiInterface.deleteWatchlist(header, request).enqueue(new Callback<DeletionResponse>() {
            @Override
            public void onResponse(Call<DeletionResponse> call, Response<DeletionResponse> response) {
                // Success requires code() to equal exactly 200.
                if (response.code() == 200) {
                    try {
                        DeletionResponse responseData = response.body();
                        result.setValue(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        // Any exception in the try becomes an ErrorResponse holding only the
                        // exception's message, so the caller still gets a result.
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.setValue(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                    // ErrorUtils builds the error from the reply itself. This runs only when errorBody()
                    // is non-null and isSuccessful() is false.
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.setValue(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void onFailure(Call<DeletionResponse> call, Throwable t) {
                // Reached when no HTTP reply was produced, for example a network failure or a body
                // that could not be converted. RetrofitErrorHandler maps the throwable to an
                // ErrorResponse.
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Fetches the watchlist names with the given header map, following the same 200, error-body
     * and failure rules as deleteWatchlist.
     */
    public void getWatchlistName(Map<String, String> header, MutableLiveData<ResponseWrapper<WatchListNameResponse>> result) {

        apiInterface.watchlistName(header).enqueue(new Callback<WatchListNameResponse>() {
            @Override
            public void onResponse(Call<WatchListNameResponse> call, Response<WatchListNameResponse> response) {
                if (response.code() == 200) {
                    try {
                        // If body() is null, this toString call throws inside the try. The caller
                        // then receives an error wrapper with the exception's message instead of
                        // null data.
                        System.out.println("=========DEVICE CODE==============" + response.body().toString());
                        WatchListNameResponse responseData = response.body();
                        result.setValue(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.setValue(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.setValue(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void onFailure(Call<WatchListNameResponse> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }

    /**
     * Unlike the other methods, the header is a single string rather than a map. pageCode selects
     * which page the endpoint returns, and the reply's hasMore flag is passed through for the
     * caller to read.
     */
    public void getWathlistSymbol(String header, int pageCode, MutableLiveData<ResponseWrapper<WatchListDataResponse>> result) {

        apiInterface.watchlistData(header, pageCode).enqueue(new Callback<WatchListDataResponse>() {
            @Override
            public void onResponse(Call<WatchListDataResponse> call, Response<WatchListDataResponse> response) {
                if (response.code() == 200) {
                    try {
                        // a single "NOT FOUND" entry means the watchlist is empty
                        int i = 0;
                        // Only a list of exactly one entry is checked. For example, [one entry
                        // typed "NOT FOUND"] is cleared to [], while two entries, even if one is
                        // "NOT FOUND", pass through unchanged. A null data list or a null security
                        // type throws, so the catch posts an error instead.
                        if (response.body().getData().size() == 1) {
                            if (response.body().getData().get(i).getSecurityType().equals("NOT FOUND")) {
                                response.body().getData().clear();
                            }
                        }
                        // body() returns the same object that was cleared above, so the emptied
                        // list is what reaches the caller.
                        WatchListDataResponse responseData = response.body();
                        result.setValue(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.setValue(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.setValue(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void onFailure(Call<WatchListDataResponse> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }

    /**
     * Sends a rename request whose target and new name come from request. Results are posted under
     * the same rules as deleteWatchlist.
     */
    public void renameWatchlist(Map<String, String> header, AddWathlistRequest request, MutableLiveData<ResponseWrapper<WatchlistResponse>> result) {
        apiInterface.renameWatchlist(header, request).enqueue(new Callback<WatchlistResponse>() {
            @Override
            public void onResponse(Call<WatchlistResponse> call, Response<WatchlistResponse> response) {
                if (response.code() == 200) {
                    try {
                        WatchlistResponse responseData = response.body();
                        result.setValue(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.setValue(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.setValue(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void onFailure(Call<WatchlistResponse> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }

    /**
     * Creates a watchlist named listName by building the add request here rather than taking one
     * from the caller. Results are posted as in the other methods.
     */
    public void sendWatchlist(Map<String, String> header, String listName, MutableLiveData<ResponseWrapper<WatchlistResponse>> result) {
        // The request holds listName, an empty id string and an empty symbol list, so the new
        // watchlist starts with no symbols.
        AddWathlistRequest request = new AddWathlistRequest();
        ArrayList<String> listSymbol = new ArrayList<>();
        try {
            request.setListName(listName);
            request.setId("");
            request.setListSymbol(listSymbol);
        } catch (Exception e) {
            e.printStackTrace();
        }

        apiInterface.addWatchlist(header, request).enqueue(new Callback<WatchlistResponse>() {
            @Override
            public void onResponse(Call<WatchlistResponse> call, Response<WatchlistResponse> response) {
                if (response.code() == 200) {
                    try {
                        WatchlistResponse responseData = response.body();
                        result.setValue(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.setValue(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.setValue(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void onFailure(Call<WatchlistResponse> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }
}
