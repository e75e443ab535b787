/*
 * Hosts the borrow flow in a WebView. onCreate builds the start URL from the stored phone and cert
 * id, loads it, and exposes this activity to page script as faceIndentify. When a page on the
 * start URL's host calls start2faceIndentify, the decoded loan id is saved and the liveness screen
 * opens; onResume then reloads the page. BorrowWebViewClient and BorrowChromeClient keep
 * currentPageUrl and the wait dialog in step with loading.
 */
package com.dordano.repayment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordano.repayment.liveness.SampleLivenessActivity;
import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.util.ProgressDialogUtil;
import com.dordano.repayment.util.RepaymentLog;
import com.dordano.repayment.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我要借款的WebView
 *
 */
public class WebViewBorrowMoneyActivity extends BaseActivity implements
		View.OnClickListener {
	public static final String URL_TITLE = "我要借钱";

	WebView webView;
	private Activity activity;
	private TextView hintView;
	/**
	 * Static and assigned in onCreate; isBorrowPage compares page hosts against it.
	 */
	public static String URL = "";

	private Handler handler = new Handler();

	private String placeholderText1 = "";
	private String placeholderText2 = "";

	/**
	 * Set once liveness starts, so every later resume reloads the page.
	 */
	private boolean needReload = false;

	/**
	 * volatile because bridge calls from page script arrive on a WebView background thread, while
	 * the client writes this field on the UI thread.
	 */
	volatile String currentPageUrl = "";

	private void initViews() {
		hintView = (TextView) this.findViewById(R.id.activity_web_tv);
		webView = (WebView) this.findViewById(R.id.webView_cash);
		findViewById(R.id.common_back).setOnClickListener(this);
		waitDialog = ProgressDialogUtil.createProgressDialog(this,
				"请稍后。。。", true);
		waitDialog.setOnCancelListener(new BorrowCancelListener(this));
	}

	/**
	 * 设置借款页面的WebView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setInitialScale(100);
		// Every public @JavascriptInterface method of this activity can be called from page script
		// under the name faceIndentify, which is why start2faceIndentify checks the page first.
		webView.addJavascriptInterface(this, "faceIndentify");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);
		webView.setWebViewClient(new BorrowWebViewClient(this));
		webView.setWebChromeClient(new BorrowChromeClient(this));

	}

	/**
	 * 检查网络
	 */
	private void checkNetwork() {
		// Only warns: a missing or disconnected network shows a toast, and any exception from the
		// lookup is ignored.
		try {
			// 没有可用网络时提示用户打开网络
			ConnectivityManager cm = (ConnectivityManager) this
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null) {
				ToastUtil.showToast(this, "请打开WiFi网络或者手机数据网络");
			} else if (!info.isAvailable() || !info.isConnected()) {
				ToastUtil.showToast(this, "请打开WiFi网络或者手机数据网络");
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			// Clearing waitDialog lets the null checks in BorrowWebViewClient skip it during the
			// teardown that follows.
			waitDialog = null;
			Intent intent = new Intent(this, ButtomViewPagerActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_web_view_cash);
		setHeader(R.string.borrow_money__title, this);
		initViews();
		setupWebView();
		webView.setVisibility(View.VISIBLE);
		Map<String, String> param = new HashMap<String, String>();
		param.put("telephone", LoginStatusPrefs.getPhone(activity));
		param.put("certid", LoginStatusPrefs.getCertId(activity));
		String baseUrl = "https://app.repayment.example/appapi/xjd";
		// buildUrl combines the base address with telephone and certid; only the base address is
		// written to the log.
		URL= ApiClient.buildUrl(baseUrl, param);
		RepaymentLog.info(baseUrl);
		webView.loadUrl(URL);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches the chrome client so progress callbacks no longer reach this activity after it
		// is destroyed.
		webView.setWebChromeClient(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needReload) {
			webView.reload();
		}
		checkNetwork();
	}

	/**
	 * 启动活体认证界面
	 * 
	 * @param base64Str Base64编码的借款id
	 */
	@JavascriptInterface
	public void start2faceIndentify(String base64Str) {
		// Returns early unless the current page shares the host of URL, so pages from other hosts
		// cannot start liveness.
		if (!isBorrowPage(currentPageUrl)) {
			return;
		}
		needReload = true;
		// Base64.decode throws IllegalArgumentException on malformed input, and the bytes are read
		// with the platform default charset.
		byte[] data = Base64.decode(base64Str, Base64.DEFAULT);
		String loanId = new String(data);
		LoginStatusPrefs.setLoanId(activity, loanId);
		startActivity(new Intent(this, SampleLivenessActivity.class));
	}

	/**
	 * Compares hosts case-insensitively and ignores scheme, path and query; a null URL, or a page
	 * URL with no host, gives false.
	 */
	private static boolean isBorrowPage(String pageUrl) {
		if (pageUrl == null || URL == null) {
			return false;
		}
		String pageHost = Uri.parse(pageUrl).getHost();
		String borrowHost = Uri.parse(URL).getHost();
		return pageHost != null && pageHost.equalsIgnoreCase(borrowHost);
	}
}
