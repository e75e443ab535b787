/*
 * Passes page load progress on to the WebChromeClient handling only while the fragment's web view
 * exists and is shown; otherwise each update is dropped.
 */
package com.dordano.repayment.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

    final CashInstallmentsFragment fragment;

    ProgressChromeClient(CashInstallmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (fragment.webView != null && fragment.webView.isShown()) {
            super.onProgressChanged(view, newProgress);
        }
    }

}
