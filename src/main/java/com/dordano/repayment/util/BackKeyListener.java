/*
 * Consumes Back key events whose repeat count is 0 and dismisses the dialog on them only when
 * built with dismissOnBack true; other keys and held-key repeats return false and pass through.
 */
package com.dordano.repayment.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * "Back" key listener
 *
 */
class BackKeyListener implements DialogInterface.OnKeyListener {

    private final boolean dismissOnBack;

    BackKeyListener(boolean dismissOnBack) {
        this.dismissOnBack = dismissOnBack;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (dismissOnBack) {
                dialog.dismiss();
            }
            return true;
        }
        return false;
    }

}
