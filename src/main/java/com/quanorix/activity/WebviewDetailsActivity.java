/*
 * Shows a web page, given as the url extra, in a WebView with JavaScript and DOM storage turned
 * on, keeps navigation inside it for one checked host, and sends other links to outside apps.
 * onCreate configures the view and loads the page, and a key listener turns the back key into a
 * message to handler, which steps the WebView back through its history before the activity's own
 * back handling applies.
 */
package com.quanorix.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.quanorix.mobile.R;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;

public class WebviewDetailsActivity extends BaseActivity {
    WebView webView;
    String url;

    FrameLayout frameLayout;

    /**
     * Message 1 means step back in WebView history, and other codes are ignored; the handler is
     * created on the thread that builds the activity and runs its messages there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    goBack();
                    break;
                default:
                    break;
            }
        }
    };

    public void loadPage() {
        webView.loadUrl(url);
    }

    public void goBack() {
        if(webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses that reach here close the activity; the key listener takes them first while
        // the WebView has history.
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview_details);

        // The extras must carry a url string; without extras this line throws.
        url = getIntent().getExtras().getString("url");

        webView = findViewById(R.id.webView);
        frameLayout = findViewById(R.id.frameWebviewDetails);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new LinkWebViewClient());

        // Settings and the client are in place before loading, so the first page already uses
        // them.
        loadPage();

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up of back is handled, so one press steps back once; with no history
                // the event falls through and the activity closes.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    if(event.getAction() == KeyEvent.ACTION_UP) {
                        if (webView.canGoBack()) {
                            handler.sendEmptyMessage(1);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Dark themes get a dark background behind the WebView.
        if(FormatUtils.isDarkTheme(this)) {
            frameLayout.setBackgroundColor(Color.parseColor("#17202A"));
        }
    }

    /**
     * URLs for the checked host load in place; any other URL is handed to the system as a view
     * intent, and returning true stops the WebView from loading it.
     */
    private class LinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("WebView", "Attempting to load URL: " + url);
            if (url != null && url.startsWith("http://client.quotemedia.com/") || url.startsWith("https://client.quotemedia.com/")) {
                view.loadUrl(url);
                return false;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no app can open the link, it is only logged and nothing opens.
                Log.d("WebView", "No app to handle URL: " + url);
            }
            return true;
        }
    }
}
