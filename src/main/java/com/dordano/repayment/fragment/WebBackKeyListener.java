package com.dordano.repayment.fragment;

import android.view.KeyEvent;
import android.view.View;

class WebBackKeyListener implements android.view.View.OnKeyListener
{  
    final CashInstallmentsFragment owner;  

    WebBackKeyListener(CashInstallmentsFragment cashinstallmentsfragment)
    { 
    	owner = cashinstallmentsfragment; 
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent)
    {
        // 0 is KeyEvent.ACTION_DOWN and 4 is KEYCODE_BACK. Back steps through page history;
        // otherwise false lets the host handle the key.
        if(keyevent.getAction() == 0)
            if(i == 4 && owner.webView.canGoBack())
            {
                owner.webView.goBack();
                return true;
            }
        return false;
    }
}
