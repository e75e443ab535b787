/*
 * Stops the pending page load in the borrow screen's WebView when the user cancels its wait
 * dialog, so cancelling aborts the load instead of only hiding the dialog.
 */
package com.dordano.repayment;

import android.content.DialogInterface;

class BorrowCancelListener implements DialogInterface.OnCancelListener {
    final WebViewBorrowMoneyActivity activity;

    BorrowCancelListener(final WebViewBorrowMoneyActivity borrowWebActivity) {
        activity = borrowWebActivity;
    }

    @Override
    public void onCancel(DialogInterface d) {
        activity.webView.stopLoading();
    }

}
