/*
 * Passes a download that starts in the cash page's WebView to the system as a view intent for its
 * URL.
 */
package com.dordano.repayment.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download from the cash page to the system.
 */
class WebDownloadListener implements DownloadListener {

	final CashInstallmentsFragment fragment;

	WebDownloadListener(CashInstallmentsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// Only the URL is used. startActivity throws ActivityNotFoundException if no app handles
		// it, and needs the fragment to be attached.
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
