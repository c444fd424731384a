/*
 * WebView client that loads every URL starting with "http", https included, in the same WebView
 * and returns true; other schemes return false and keep WebView's default handling.
 */
package app.ui.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalledex.dqjdbtzs.ui.WebViewActivity;

public class UrlOverrideClient extends WebViewClient {
    public UrlOverrideClient(WebViewActivity webViewActivity) {
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (str.startsWith("http")) {
            webView.loadUrl(str);
            return true;
        }
        return false;
    }
}
