/*
 * Routes a click on the dialog's cancel button to its cancelListener, passing the dialog and which
 * value 1.
 */
package com.dordano.repayment.util;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final LoginOutDialog dialog;

    CancelClickListener(LoginOutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancelListener.onClick(dialog, 1);
    }
}
