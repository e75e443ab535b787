/*
 * Ties the wait dialog of ActivityWebViewActivity to page load progress: while its WebView is on
 * screen, progress below 100 shows the dialog and reaching 100 hides it.
 */
package com.dordano.repayment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ActivityChromeClient extends WebChromeClient {
    final ActivityWebViewActivity activity;

    ActivityChromeClient(ActivityWebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress from a WebView that is null or hidden is ignored entirely, including the super
        // call.
        if (activity.webView != null && activity.webView.isShown()) {
            if (newProgress == 100) {
                if (activity.waitDialog.isShowing()) {
                    activity.waitDialog.dismiss();
                }
            } else {
                if (!activity.waitDialog.isShowing()) {
                    activity.waitDialog.show();
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
