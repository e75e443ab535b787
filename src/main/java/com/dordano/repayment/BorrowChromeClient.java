/*
 * Hides the borrow screen's wait dialog once its visible WebView reports 100 percent progress. It
 * never shows the dialog; BorrowWebViewClient does that when a page starts.
 */
package com.dordano.repayment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BorrowChromeClient extends WebChromeClient {
    final WebViewBorrowMoneyActivity activity;

    BorrowChromeClient(final WebViewBorrowMoneyActivity borrowWebActivity) {
        activity = borrowWebActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.webView != null && activity.webView.isShown()) {
            if (newProgress == 100) {
                activity.waitDialog.dismiss();
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
