/*
 * Keeps navigation inside ActivityWebViewActivity's WebView and turns load errors into a toast
 * that shows the error description.
 */
package com.dordano.repayment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityWebViewClient extends WebViewClient {
    final ActivityWebViewActivity activity;

    ActivityWebViewClient(ActivityWebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link through loadUrl and returning true marks the navigation as handled
        // here, so every link, whatever its host, stays in this view.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // The view is stopped and cleared before the toast so the failed page is not left on
        // screen.
        view.stopLoading();
        view.clearView();
        activity.showToastMsg(description);
    }
}
