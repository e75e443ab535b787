/*
 * Click handler for a message row's detail view. It forwards the click to the adapter's callback
 * and does nothing when no callback is set.
 */
package com.dordano.repayment.adapter;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    DetailClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null)
            adapter.callback.onMessageClick();
    }
}
