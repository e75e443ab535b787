/*
 * Left-button listener for CustomDialogUtil's dialog: posts a Message carrying the stored what
 * code to the caller's Handler, then dismisses the dialog. Message.obtain(handler) takes a pooled
 * message and sets the handler as its target.
 */
package com.dordano.repayment.util;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class MessageClickListener implements View.OnClickListener {
    private final Handler handler;
    private final int what;
    private final Dialog dialog;

    MessageClickListener(Handler handler, int what, Dialog dialog) {
        this.handler = handler;
        this.what = what;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Message msg = Message.obtain(handler);
        msg.what = what;
        handler.sendMessage(msg);
        dialog.dismiss();
    }
}
