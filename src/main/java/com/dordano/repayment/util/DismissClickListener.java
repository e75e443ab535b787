/*
 * Click listener that only dismisses its dialog; used for the close button of CustomDialogUtil's
 * confirm dialog.
 */
package com.dordano.repayment.util;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
