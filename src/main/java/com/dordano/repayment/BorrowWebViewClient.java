/*
 * Keeps the borrow screen in step with navigation. It records each page's URL in currentPageUrl,
 * which the JavaScript bridge checks before acting. It shows the wait dialog when a page starts
 * and hides it when the page finishes or fails, and it loads links in the same WebView.
 */
package com.dordano.repayment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BorrowWebViewClient extends WebViewClient {
    final WebViewBorrowMoneyActivity activity;

    BorrowWebViewClient(final WebViewBorrowMoneyActivity borrowWebActivity) {
        activity = borrowWebActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The URL is written on both start and finish, so after a redirect the latest address is
        // the one stored.
        activity.currentPageUrl = url;
        if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
            activity.waitDialog.dismiss();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.currentPageUrl = url;
        if (activity.waitDialog != null && !activity.waitDialog.isShowing()) {
            activity.waitDialog.show();
        }
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // The back button sets waitDialog to null, which is why this method and the ones above
        // check for null first.
        if (activity.waitDialog != null) {
            activity.waitDialog.dismiss();
        }
        view.stopLoading();
        view.clearView();
        activity.showToastMsg(description);
    }

}
