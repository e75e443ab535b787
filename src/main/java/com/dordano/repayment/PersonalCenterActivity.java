/*
 * Shows the personal center: the stored user name and phone, plus a set of entries that each open
 * another screen. On creation it also sends a credit request for the stored customer id. The
 * request runs under a wait dialog, and the reply goes to CreditCallback together with the shared
 * StringRequestHandler listeners.
 */
package com.dordano.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.util.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

public class PersonalCenterActivity extends BaseActivity implements
		View.OnClickListener {
	private final String logTag = "PersonalCenterActivity";

	/**
	 * Fills the header card from LoginStatusPrefs and registers this activity as the click
	 * listener for each entry, so onClick dispatches on the view id.
	 */
	private void initViews() {
		ImageView photo = (ImageView) this.findViewById(R.id.personal_photo);
		photo.setImageResource(R.drawable.personal_default_photo);
		TextView userName = (TextView) this.findViewById(R.id.user_name);
		userName.setText(LoginStatusPrefs.getUserName(getApplicationContext()));
		TextView phoneNum = (TextView) this.findViewById(R.id.phone_num);
		phoneNum.setText(LoginStatusPrefs.getPhone(getApplicationContext()));
		this.findViewById(R.id.personal_infor).setOnClickListener(this);
		this.findViewById(R.id.my_repayment).setOnClickListener(this);
		this.findViewById(R.id.my_credit_amount).setOnClickListener(this);
		this.findViewById(R.id.common_problem).setOnClickListener(this);
		this.findViewById(R.id.personal_center_feed_back).setOnClickListener(
				this);
		this.findViewById(R.id.setting).setOnClickListener(this);
	}

	private void loadCreditInfo(String customerId) {
		// A request starts only when no wait dialog is showing, so calls made while one is in
		// flight do nothing.
		if (waitDialog == null || !waitDialog.isShowing()) {
			waitDialog = ProgressDialogUtil.createProgressDialog(this,
					"请稍后。。。", false);
			waitDialog.show();
			Map<String, String> param = new HashMap<String, String>();
			// The customer id is the only parameter, sent as customerid.
			param.put("customerid", customerId);
			ApiClient.post(this, "appapi/demo/xjdcredit", "PersonalCenterActivity",
					param,
					new CreditCallback(this, this,
							StringRequestHandler.listener,
							StringRequestHandler.errorListener));
		}
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.personal_infor:
			intent = new Intent(this, FeedbackActivity.class);
			startActivity(intent);
			break;
		case R.id.my_repayment:
			intent = new Intent(this, MyContractsActivity.class);
			startActivity(intent);
			break;
		case R.id.my_credit_amount:
			intent = new Intent(this, WebViewBorrowMoneyActivity.class);
			startActivity(intent);
			break;
		case R.id.common_problem:
			// The common-questions page is opened in ActivityWebViewActivity, with the page
			// address and title passed as the URL_KEY and URL_TITLE extras.
			String commonQuestUrl="http://app.repayment.example/tips/stageapp";
        	intent = new Intent(PersonalCenterActivity.this, ActivityWebViewActivity.class);
        	intent.putExtra("URL_KEY", commonQuestUrl);
        	intent.putExtra("URL_TITLE", "常见问题");
            startActivity(intent);
			break;
		case R.id.personal_center_feed_back:
			intent = new Intent(this, FeedbackActivity.class);
			startActivity(intent);
			break;
		case R.id.setting:
			intent = new Intent(this, PersonalSettingActivity.class);
			startActivity(intent);
			break;
		// common_back closes this screen and returns to the previous one on the back stack.
		case R.id.common_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws, so this order
		// matters.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_personal_center);
		// The credit request needs only the customer id, not the layout, so it can start before
		// the views are bound.
		loadCreditInfo(LoginStatusPrefs.getCustomerId(this));
		initViews();
		setHeader(R.string.personal_center_title, this);
	}

}
