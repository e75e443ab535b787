/*
 * Makes the Back key step back through the cash-instalment WebView's history before the host
 * screen gets to handle the key.
 */
package com.dordano.repayment.fragment;

import android.view.KeyEvent;
import android.view.View;

class WebBackKeyListener implements View.OnKeyListener
{  
    /**
     * Reads webView through the fragment on every key press, so it acts on whichever view the
     * fragment holds at that moment.
     */
    final CashInstallmentsFragment owner;  

    WebBackKeyListener(CashInstallmentsFragment fragment)
    { 
    	owner = fragment; 
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        // Back steps through page history; otherwise false lets the host handle the key.
        if(event.getAction() == KeyEvent.ACTION_DOWN)
            if(keyCode == KeyEvent.KEYCODE_BACK && owner.webView.canGoBack())
            {
                owner.webView.goBack();
                // Only ACTION_DOWN is consumed; the matching ACTION_UP falls through to false.
                return true;
            }
        return false;
    }
}
