/*
 * Click handler for a message row's topic text. It calls the adapter's callback only while the
 * adapter is in detail mode and has a callback.
 */
package com.dordano.repayment.adapter;

import android.view.View;

class TopicClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    TopicClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.showDetail && adapter.callback != null)
            adapter.callback.onMessageClick();
    }
}
