/*
 * Shows the cash-instalment page in a WebView under a top bar titled 分期. Once the activity exists,
 * setupViews finds the views and configures the WebView. It then builds the page URL from the
 * saved certid and telephone, loads it and attaches a back-key listener that steps through page
 * history.
 */
package com.dordano.repayment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordano.repayment.R;
import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.util.RepaymentLog;

import java.util.HashMap;
import java.util.Map;

public class CashInstallmentsFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Static, so the last URL built is shared by every instance and outlives the fragment; each
	 * setupViews call rewrites it.
	 */
	public static String cashUrl="";
	private Handler handler=new Handler();
	WebView webView;
	private String hintText="";
	private String subHintText="";
	private TextView titleView;
	private ImageView backButton;
	/**
	 * Stays null until onActivityCreated sets it, and setupViews reads prefs through it.
	 */
	private Context context;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context=getActivity();
		setupViews();
	}

	/**
	 * getView() is null until the view is created, so this must run only after onCreateView has
	 * returned, as it does from onActivityCreated.
	 */
	private void setupViews() {
		backButton=(ImageView) getView().findViewById(R.id.view_top_menu_left_iv);
		backButton.setOnClickListener(this);
		titleView=(TextView) getView().findViewById(R.id.view_top_menu_title_tv);
		titleView.setText("分期");
		// Looked up through the activity rather than this fragment's view, so the WebView with
		// this id must be reachable from the activity's view hierarchy.
		webView=(WebView) getActivity().findViewById(R.id.fra_webView);
		webView.setDownloadListener(new WebDownloadListener(this));
		configureWebView();
		Map<String, String>map=new HashMap<String, String>();
		// Both values come from the saved login prefs, so the page opens for whichever user is
		// saved there.
		map.put("certid", LoginStatusPrefs.getCertId(context));
		map.put("telephone", LoginStatusPrefs.getPhone(context));
		String baseUrl=ApiClient.getUrl("appapi/xjd");
		cashUrl=ApiClient.buildUrl(baseUrl, map);
		RepaymentLog.info(baseUrl);
		webView.loadUrl(cashUrl);
		// The listener reads webView through this fragment, so the field must already be assigned,
		// as it is at this point.
		webView.setOnKeyListener(new WebBackKeyListener(this));
	}

	private void configureWebView() {
		webView.getSettings().setJavaScriptEnabled(false);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setInitialScale(100);// 初始缩放为100%
		webView.getSettings().setSupportZoom(true);// 设置是否支持缩放
		webView.getSettings().setBuiltInZoomControls(true);// 设置出现缩放工具 
		// CashWebViewClient uses this fragment's activity to show load errors as toasts.
		webView.setWebViewClient(new CashWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
	} 

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Replacing the chrome client stops the WebView from calling back into this destroyed
		// fragment.
		webView.setWebChromeClient(null);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, layout params from a container are not applied to the root view.
		return inflater.inflate(R.layout.fragment_cash_installments, null);
	}

	@Override
	public void onClick(View v) {
		// There is only a default branch, so a click on backButton has no effect.
		switch (v.getId()) {
		default:
			break;
		}
	}



}
