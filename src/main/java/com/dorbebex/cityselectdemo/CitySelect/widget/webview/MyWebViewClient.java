package com.dorbebex.cityselectdemo.CitySelect.widget.webview;

import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

class MyWebViewClient extends BridgeWebViewClient {
    public MyWebViewClient(BridgeWebView webView) {
        super(webView);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
            return false;
        }

        // The bridge's own messages go to the parent; other schemes are still not loaded.
        super.shouldOverrideUrlLoading(view, url);
        return true;
    }
}
