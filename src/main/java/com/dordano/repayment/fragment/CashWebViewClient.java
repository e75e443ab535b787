/*
 * Keeps every link inside the WebView and turns page-load errors into a toast on the owning
 * fragment's activity.
 */
package com.dordano.repayment.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordano.repayment.util.ToastUtil;

class CashWebViewClient extends WebViewClient {
	CashWebViewClient(CashInstallmentsFragment cashFragment)
	{
		super();
		owner = cashFragment;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The view is stopped and blanked before the toast, so no partly loaded or default error
		// page stays on screen.
		view.stopLoading();
		view.clearView();
		ToastUtil.showToast(owner.getActivity(), description);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the URL itself keeps navigation inside this WebView rather
		// than handing it to another app.
		view.loadUrl(url);
		return true;
	}
	/**
	 * Used only to reach the activity for the toast.
	 */
	final CashInstallmentsFragment owner; 

}
