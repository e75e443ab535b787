/*
 * Opens a web page inside the app. The title and the address both come from the starting intent's
 * extras. A progress dialog, a WebView client and a chrome client are attached before the page
 * loads. The header's back button finishes the activity.
 */
package com.dordano.repayment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordano.repayment.util.ProgressDialogUtil;

/**
 * In-app web page: loads the URL_KEY extra under the URL_TITLE header.
 */
public class ActivityWebViewActivity extends BaseActivity implements View.OnClickListener {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_web_view);
		// setHeader takes a string resource id, so the header is wired by hand here to show the
		// runtime URL_TITLE extra as the title.
		findViewById(R.id.common_back).setOnClickListener(this);
		((TextView) findViewById(R.id.common_title)).setText(getIntent().getStringExtra("URL_TITLE"));
		webView = (WebView) findViewById(R.id.webView);
		waitDialog = ProgressDialogUtil.createProgressDialog(this, "请稍后。。。", true);
		waitDialog.setOnCancelListener(new WebViewCancelListener(this));
		// Both clients are set before loadUrl so that the first page load already reports to them.
		webView.setWebViewClient(new ActivityWebViewClient(this));
		webView.setWebChromeClient(new ActivityChromeClient(this));
		webView.loadUrl(getIntent().getStringExtra("URL_KEY"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
