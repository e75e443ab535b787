/*
 * Stops the page load in ActivityWebViewActivity's WebView when its wait dialog is cancelled, so
 * cancelling aborts the load instead of only hiding the dialog.
 */
package com.dordano.repayment;

import android.content.DialogInterface;

class WebViewCancelListener implements DialogInterface.OnCancelListener {
    final ActivityWebViewActivity activity;

    WebViewCancelListener(ActivityWebViewActivity activityWebViewActivity) {
        activity = activityWebViewActivity;
    }

    @Override
    public void onCancel(DialogInterface d) {
        activity.webView.stopLoading();
    }
}
