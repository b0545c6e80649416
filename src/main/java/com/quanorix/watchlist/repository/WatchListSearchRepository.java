package com.quanorix.watchlist.repository;

import androidx.lifecycle.r;

import com.quanorix.network.ApiClient2;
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

import j.b;
import j.d_2;

import java.util.Map;

/**
 * Symbol search, quote, add/remove and recent-search endpoints. It follows the same
 * ResponseWrapper convention as WatchListRepository: data with a null error, or null data with an
 * ErrorResponse.
 */
public class WatchListSearchRepository {


    private static WatchListSearchRepository instance;
    private final r<Boolean> isLoading = new r<>();
    private APIInterface apiInterface;

    public WatchListSearchRepository() {
        apiInterface = ApiClient2.getClient().a(APIInterface.class);
    }

    /**
     * Shared instance for callers that use getInstance. The public constructor can still create
     * separate ones.
     */
    public static WatchListSearchRepository getInstance() {
        if (instance == null) {
            instance = new WatchListSearchRepository();
        }
        return instance;
    }

    /**
     * Logs the request and each stage of the reply to standard output.
     */
    public void addSymbol(Map<String, String> header, AddSymbolRequest data, r<ResponseWrapper<AddSymbolResponse>> result) {
        System.out.println("======DATA=========" + data);
        apiInterface.addSymbol(header, data).a(new d_2<AddSymbolResponse>() {
            @Override
            public void a(b<AddSymbolResponse> call, j.r<AddSymbolResponse> response) {
                System.out.println("===0=response" + response.a());
                System.out.println("====response" + response.b());
                System.out.println("====response200");
                if (response.b() == 200) {
                    try {
                        System.out.println("===1==response" + response.a());
                        // The printlns above concatenate a null body without throwing. A null body
                        // is therefore posted with both data and error null.
                        AddSymbolResponse responseData = response.a();
                        result.b(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        System.out.println("===2==response" + e);
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.b(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.c() != null && !response.d()) {
                    System.out.println("===3==response" + response.c());
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.b(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void a(b<AddSymbolResponse> call, Throwable t) {
                // With no reply to parse, RetrofitErrorHandler classifies the failure from the
                // Throwable alone.
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.b(new ResponseWrapper<>(null, error));
            }
        });
    }

    public r<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * symbols is a single String passed through unchanged, so any joining of several symbols is up
     * to the caller.
     */
    public void getQuotes(Map<String, String> header, String symbols, r<ResponseWrapper<QuotesResponse>> result) {
        apiInterface.getQuotes(header, symbols).a(new d_2<QuotesResponse>() {
            @Override
            public void a(b<QuotesResponse> call, j.r<QuotesResponse> response) {
                if (response.b() == 200) {
                    try {
                        QuotesResponse responseData = response.a();
                        result.b(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.b(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.c() != null && !response.d()) {
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.b(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void a(b<QuotesResponse> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.b(new ResponseWrapper<>(null, error));
            }
        });
    }

    /**
     * pageCode is a String here and status a boolean, and both go to getRecentSearchDataAPI
     * unchanged.
     */
    public void getRecentSearchData(Map<String, String> header, String pageCode, boolean status, r<ResponseWrapper<SymbolList>> result) {
        apiInterface.getRecentSearchDataAPI(header, pageCode, status).a(new d_2<SymbolList>() {
            @Override
            public void a(b<SymbolList> call, j.r<SymbolList> response) {
                // Requires both b() == 200 and d() true before the body is read.
                if (response.b() == 200) {
                    if (response.d()) {
                        try {
                            SymbolList responseData = response.a();
                            result.b(new ResponseWrapper<>(responseData, null));
                        } catch (Exception e) {
                            ErrorResponse errorResponse = new ErrorResponse();
                            errorResponse.setErrorMessage(e.getMessage());
                            result.b(new ResponseWrapper<>(null, errorResponse));

                        }

                    }
                }

            }

            @Override
            public void a(b<SymbolList> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.b(new ResponseWrapper<>(null, error));
            }
        });
    }

    /**
     * Adds a symbol to recent searches. The raw ResponseBody is posted unread, so the consumer
     * must read and close it.
     */
    public void getSymbolAddData(Map<String, String> header, AddSymbolRequest2 symbolRequest, r<ResponseWrapper<ResponseBody>> result) {
        apiInterface.addSymbolForRecentSearchAPI(header, symbolRequest).a(new d_2<ResponseBody>() {
            @Override
            public void a(b<ResponseBody> call, j.r<ResponseBody> response) {
                if (response.b() == 200) {
                    if (response.d()) {
                        try {
                            ResponseBody responseData = response.a();
                            result.b(new ResponseWrapper<>(responseData, null));
                        } catch (Exception e) {
                            ErrorResponse errorResponse = new ErrorResponse();
                            errorResponse.setErrorMessage(e.getMessage());
                            result.b(new ResponseWrapper<>(null, errorResponse));
                        }
                    }
                }
            }

            @Override
            public void a(b<ResponseBody> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.b(new ResponseWrapper<>(null, error));
            }
        });
    }

    public void getSymbolList(Map<String, String> header, String symbols, r<ResponseWrapper<SymbolListResponse>> result) {
        System.out.println("======DATA=========" + symbols);
        // "AllWithoutOptions" is sent as a fixed third argument on every search, and callers
        // cannot change it.
        apiInterface.getSymbolList(header, symbols, "AllWithoutOptions").a(new d_2<SymbolListResponse>() {
            @Override
            public void a(b<SymbolListResponse> call, j.r<SymbolListResponse> response) {
                System.out.println("===0=response" + response.a());
                System.out.println("====response" + response.b());
                System.out.println("====response200");
                if (response.b() == 200) {
                    try {
                        System.out.println("===1==response" + response.a());
                        SymbolListResponse responseData = response.a();
                        result.b(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        System.out.println("===2==response" + e);
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.b(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.c() != null && !response.d()) {
                    System.out.println("===3==response" + response.c());
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.b(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void a(b<SymbolListResponse> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.b(new ResponseWrapper<>(null, error));
            }
        });
    }


    /**
     * Sends through apiInterface.addSymbol, the same call addSymbol makes. The only difference is
     * that this one does no logging.
     */
    public void removeSymbol(Map<String, String> header, AddSymbolRequest data, r<ResponseWrapper<AddSymbolResponse>> result) {

        apiInterface.addSymbol(header, data).a(new d_2<AddSymbolResponse>() {
            @Override
            public void a(b<AddSymbolResponse> call, j.r<AddSymbolResponse> response) {
                // Success requires b() to equal exactly 200. A null body is posted with both data
                // and error null.
                if (response.b() == 200) {
                    try {
                        AddSymbolResponse responseData = response.a();
                        result.b(new ResponseWrapper<>(responseData, null));
                    } catch (Exception e) {
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setErrorMessage(e.getMessage());
                        result.b(new ResponseWrapper<>(null, errorResponse));
                    }
                } else if (response != null && response.c() != null && !response.d()) {
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    result.b(new ResponseWrapper<>(null, errorResponse));
                }
            }

            @Override
            public void a(b<AddSymbolResponse> call, Throwable t) {
                ErrorResponse error = RetrofitErrorHandler.typeOfError(t);
                result.b(new ResponseWrapper<>(null, error));
            }
        });
    }
}
