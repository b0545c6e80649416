/*
 * Shows a market page in a WebView, choosing a dark or light variant of the URL from the app theme
 * and reloading it on pull-to-refresh and whenever the fragment is reported visible. Links the
 * page follows pass through QuoteWebViewClient: those on the quote hosts open in
 * WebviewDetailsActivity and all others are dropped, so they are not loaded in this WebView. A
 * released back key is routed through backHandler to step back in the WebView's history.
 */
package com.quanorix.markets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.activity.WebviewDetailsActivity;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

public class MarketsFragment extends Fragment {

    WebView webView;
    FrameLayout marketsContainer;


    /**
     * A message with what equal to 1 means go back; the key listener posts it rather than calling
     * goBack, so the navigation runs after the key event has been handled.
     */
    private Handler backHandler = new Handler(){
        @Override
        public void handleMessage(Message aMessage) {
            switch(aMessage.what) {
                case 1: goBack(); break;
                default:
            }
        }
    };

    SwipeRefreshLayout swipeRefresh;

    private void goBack(){
        if(webView.canGoBack())
            webView.goBack();
    }

    /**
     * Chooses the theme query value to match isDarkTheme and then stops the refresh spinner; it
     * needs webView and swipeRefresh from onCreateView.
     */
    public void loadThemedUrl() {
        if (FormatUtils.isDarkTheme((Context) getActivity())) {
            webView.loadUrl("https://client.quotemedia.com/fis/mobile/?wmid=YOUR_WMID&theme=dark");
        } else {
            webView.loadUrl("https://client.quotemedia.com/fis/mobile/?wmid=YOUR_WMID&theme=light");
        }
        // The spinner stops as soon as the load is requested, not when the page finishes.
        swipeRefresh.setRefreshing(false);
    }

    public MarketsFragment(){}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_markets, container, false);
        webView = view.findViewById(R.id.webView);
        marketsContainer = view.findViewById(R.id.frameLayoutMarkets);

        swipeRefresh = view.findViewById(R.id.swiperefresh);

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport with overview mode scales the page to the WebView's width, and DOM storage
        // lets the page's scripts keep local state.
        webView.getSettings().setLoadWithOverviewMode( true );
        webView.getSettings().setUseWideViewPort( true );
        webView.getSettings().setDomStorageEnabled( true );
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new QuoteWebViewClient());

        loadThemedUrl();

        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key release and only when history exists; otherwise it returns
                // false so the back press reaches the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    if(webView.canGoBack()){
                        backHandler.sendEmptyMessage(1);
                        return true;
                    }
                }
                return false;
            }
        });

        if (FormatUtils.isDarkTheme((Context) getActivity())) {
            // Dark theme also gets a fixed dark background behind the WebView.
            marketsContainer.setBackgroundColor(Color.parseColor("#17202A"));
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadThemedUrl();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadThemedUrl();
        }
    }

    private class QuoteWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Debugging: Log the URL being loaded
            Log.d("WebView", "Attempting to load URL: " + url);

            // Three prefixes match: the client host over http or https and the www host over
            // https; a match opens WebviewDetailsActivity with the address in the "url" extra.
            if ((url!=null && url.startsWith("http://client.quotemedia.com/")) || url.startsWith("https://client.quotemedia.com/")
                    || url.startsWith("https://www.quotemedia.com/")) {
                // Open quote pages in the details screen
                Intent intent = new Intent(getContext(), WebviewDetailsActivity.class);
                intent.putExtra("url", url);  // Pass the URL as an extra
                startActivity(intent);

                // Both branches return true, so the WebView never loads a followed link itself;
                // only matching links lead anywhere.
                return true;  // Return true to indicate that we handled the URL loading
            } else {
                // Any other URL is not loaded
                return true;
            }
        }
    }

}
