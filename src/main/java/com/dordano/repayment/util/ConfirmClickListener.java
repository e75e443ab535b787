/*
 * Routes a click on the dialog's confirm button to its confirmListener, passing the dialog and
 * which value 0.
 */
package com.dordano.repayment.util;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final LoginOutDialog dialog;

    ConfirmClickListener(LoginOutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.confirmListener.onClick(dialog, 0);
    }
}
