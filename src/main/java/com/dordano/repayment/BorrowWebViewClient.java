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
        activity.currentPageUrl = url;
        if (activity.mWaitDialeog != null && activity.mWaitDialeog.isShowing()) {
            activity.mWaitDialeog.dismiss();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.currentPageUrl = url;
        if (activity.mWaitDialeog != null && !activity.mWaitDialeog.isShowing()) {
            activity.mWaitDialeog.show();
        }
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        if (activity.mWaitDialeog != null) {
            activity.mWaitDialeog.dismiss();
        }
        view.stopLoading();
        view.clearView();
        activity.showToastMsg(description);
    }

}
