/*
 * Wraps the symbol endpoints of APIInterface used around watchlists: sending symbol add and remove
 * requests, searching symbols, fetching quotes, and reading and adding recent-search entries. Each
 * request method enqueues one Retrofit call and answers only by posting a ResponseWrapper, holding
 * data or an ErrorResponse, to the MutableLiveData the caller passes in. An HTTP 200 posts the
 * body, a failed status with an error body posts ErrorUtils' parsed error, and a transport failure
 * posts RetrofitErrorHandler's error. Other 2xx replies post nothing. Some methods also print
 * request and reply details to standard output.
 */
package com.quanorix.watchlist.repository;

import androidx.lifecycle.MutableLiveData;

import com.quanorix.util.api.ApiClient2;
import com.quanorix.orderstatus.bond.metrics.QuotesResponse;
import com.quanorix.symbol.AddSymbolRequest2;
import com.quanorix.symbol.SymbolList;
import com.quanorix.utils.errorHandling.ErrorResponse;
import com.quanorix.utils.errorHandling.ErrorUtils;
import com.quanorix.utils.errorHandling.ResponseWrapper;
import com.quanorix.utils.errorHandling.RetrofitErrorHandler;
import com.quanorix.utils.network.APIInterface;
import com.quanorix.watchlist.model.AddSymbolRequest;
import com.quanorix.watchlist.model.AddSymbolResponse;
import com.quanorix.watchlist.model.SymbolListResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

/**
 * Follows the same pattern as WatchListRepository, with its own API proxy and loading flag. No
 * state is kept between calls, since each result goes to the LiveData given with that call.
 */
public class WatchListSearchRepository {


    /**
     * Created on the first getInstance call and reused afterwards. The public constructor still
     * allows separate instances.
     */
    private static WatchListSearchRepository instance;
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Built once per instance from ApiClient2's client and used by all six request methods.
     */
    private APIInterface apiInterface;

    public WatchListSearchRepository() {
        apiInterface = ApiClient2.getClient().create(APIInterface.class);
    }

    public static WatchListSearchRepository getInstance() {
        if (instance == null) {
            instance = new WatchListSearchRepository();
        }
        return instance;
    }

    /**
     * Sends data to the add-symbol endpoint with the given header map. HTTP 200 posts the body as
     * data; a null body gives a wrapper whose data and error are both null.
     */
    public void addSymbol(Map<String, String> header, AddSymbolRequest data, MutableLiveData<ResponseWrapper<AddSymbolResponse>> result) {
        // Debug output to standard output only; it does not change what is sent.
        System.out.println("======DATA=========" + data);
        apiInterface.addSymbol(header, data).enqueue(new Callback<AddSymbolResponse>() {
            @Override
            public void onResponse(Call<AddSymbolResponse> call, Response<AddSymbolResponse> response) {
                // These prints run before the status check, so every reply is logged, including
                // failures. For a non-2xx reply, body() is null and prints as "null".
                System.out.println("===0=response" + response.body());
                System.out.println("====response" + response.code());
                System.out.println("====response200");
                if (response.code() == 200) {
                    try {
                        System.out.println("===1==response" + response.body());
                        AddSymbolResponse responseData = response.body();
                        result.setValue(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        // The caught exception is printed and its message becomes the only content
                        // of the posted ErrorResponse.
                        System.out.println("===2==response" + e);
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.setValue(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                    System.out.println("===3==response" + response.errorBody());
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.setValue(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void onFailure(Call<AddSymbolResponse> call, Throwable t) {
                // Reached when no HTTP reply arrived, for example a network failure or a body that
                // could not be converted.
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }

    /**
     * Returns the same LiveData object on every call, so all readers of one instance share a
     * single flag.
     */
    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Fetches quotes for the symbols string, passed unchanged to APIInterface.getQuotes. Its
     * format is set by the endpoint and is not checked here.
     */
    public void getQuotes(Map<String, String> header, String symbols, MutableLiveData<ResponseWrapper<QuotesResponse>> result) {
        apiInterface.getQuotes(header, symbols).enqueue(new Callback<QuotesResponse>() {
            @Override
            public void onResponse(Call<QuotesResponse> call, Response<QuotesResponse> response) {
                if (response.code() == 200) {
                    try {
                        QuotesResponse responseData = response.body();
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
            public void onFailure(Call<QuotesResponse> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }

    /**
     * Reads recent-search symbols for one page. pageCode is a string here, and status is forwarded
     * unchanged alongside it.
     */
    public void getRecentSearchData(Map<String, String> header, String pageCode, boolean status, MutableLiveData<ResponseWrapper<SymbolList>> result) {
        apiInterface.getRecentSearchDataAPI(header, pageCode, status).enqueue(new Callback<SymbolList>() {
            @Override
            public void onResponse(Call<SymbolList> call, Response<SymbolList> response) {
                // Requires both code() == 200 and isSuccessful() true before the body is read.
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        try {
                            SymbolList responseData = response.body();
                            result.setValue(new ResponseWrapper<>(responseData, null));
                        } catch (Exception e) {
                            // Any exception from reading the body or posting it becomes an
                            // ErrorResponse holding only the exception's message.
                            ErrorResponse errorResponse = new ErrorResponse();
                            errorResponse.setErrorMessage(e.getMessage());
                            result.setValue(new ResponseWrapper<>(null, errorResponse));

                        }

                    }
                } else if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.setValue(new ResponseWrapper<>(null, errorResponse));
                }

            }

            @Override
            public void onFailure(Call<SymbolList> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }

    /**
     * Records a symbol for recent search and posts the raw OkHttp ResponseBody without converting
     * it. A ResponseBody can be read only once, so the observer that reads it is also responsible
     * for closing it.
     */
    public void getSymbolAddData(Map<String, String> header, AddSymbolRequest2 symbolRequest, MutableLiveData<ResponseWrapper<ResponseBody>> result) {
        apiInterface.addSymbolForRecentSearchAPI(header, symbolRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        try {
                            ResponseBody responseData = response.body();
                            result.setValue(new ResponseWrapper<>(responseData, null));
                        } catch (Exception e) {
                            ErrorResponse errorResponse = new ErrorResponse();
                            errorResponse.setErrorMessage(e.getMessage());
                            result.setValue(new ResponseWrapper<>(null, errorResponse));
                        }
                    }
                } else if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                    // Reached only for a non-2xx status that has an error body; ErrorUtils builds
                    // the posted error from that reply.
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.setValue(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }

    /**
     * Searches for symbols matching the symbols string and posts the SymbolListResponse under the
     * usual 200, error-body and failure rules.
     */
    public void getSymbolList(Map<String, String> header, String symbols, MutableLiveData<ResponseWrapper<SymbolListResponse>> result) {
        System.out.println("======DATA=========" + symbols);
        // The third argument is always the fixed string "AllWithoutOptions"; callers cannot change
        // it.
        apiInterface.getSymbolList(header, symbols, "AllWithoutOptions").enqueue(new Callback<SymbolListResponse>() {
            @Override
            public void onResponse(Call<SymbolListResponse> call, Response<SymbolListResponse> response) {
                // As in addSymbol, these prints run for every reply before its status is checked.
                System.out.println("===0=response" + response.body());
                System.out.println("====response" + response.code());
                System.out.println("====response200");
                if (response.code() == 200) {
                    try {
                        System.out.println("===1==response" + response.body());
                        SymbolListResponse responseData = response.body();
                        result.setValue(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        System.out.println("===2==response" + e);
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.setValue(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                    // Prints only the error body object here; its content is read afterwards by
                    // ErrorUtils.parseError.
                    System.out.println("===3==response" + response.errorBody());
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.setValue(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void onFailure(Call<SymbolListResponse> call, Throwable t) {
                // A transport or conversion failure ends here, with RetrofitErrorHandler choosing
                // the ErrorResponse.
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }


    /**
     * Calls the same addSymbol endpoint that addSymbol uses, so whether a symbol is removed
     * depends on what data carries, not on which endpoint is called. Unlike addSymbol, it prints
     * nothing.
     */
    public void removeSymbol(Map<String, String> header, AddSymbolRequest data, MutableLiveData<ResponseWrapper<AddSymbolResponse>> result) {

        apiInterface.addSymbol(header, data).enqueue(new Callback<AddSymbolResponse>() {
            @Override
            public void onResponse(Call<AddSymbolResponse> call, Response<AddSymbolResponse> response) {
                // Success requires code() to equal exactly 200. A null body is posted with both data
                // and error null.
                if (response.code() == 200) {
                    try {
                        AddSymbolResponse responseData = response.body();
                        result.setValue(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        ErrorResponse errorResponse = new ErrorResponse();
                        // The posted error carries only the caught exception's message.
                        errorResponse.setErrorMessage(e.getMessage());
                        result.setValue(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.errorBody() != null && !response.isSuccessful()) {
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.setValue(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void onFailure(Call<AddSymbolResponse> call, Throwable t) {
                // RetrofitErrorHandler turns the throwable into the ErrorResponse posted here, so
                // a failed call still updates result once.
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.setValue(new ResponseWrapper<>(null, error));
            }
        });
    }
}
