/*
 * Settings screen with an about entry and a logout entry. Logout opens a LoginOutDialog that warns
 * repayment reminders will stop, with LogoutDialogListener on one button and DismissDialogListener
 * to just close it. unbindCustomer posts the customer id to the unbind endpoint and hands the
 * reply to UnbindResponseListener, which only logs it.
 */
package com.dordano.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.LoginOutDialog;

import java.util.HashMap;
import java.util.Map;

public class PersonalSettingActivity extends BaseActivity implements
		View.OnClickListener {
	Context context;
	private final String logTag = "PersonalSettingActivity";

	private void initViews() {
		this.findViewById(R.id.about_app).setOnClickListener(this);
		this.findViewById(R.id.login_out).setOnClickListener(this);
	}

	/**
	 * Fire-and-forget: no wait dialog is shown, and the result only reaches the log.
	 */
	final void unbindCustomer(String customerId) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("customerid", customerId);
		ApiClient.post(this, "appapi/binds/unbind", "PersonalSettingActivity", param,
				new UnbindResponseListener(this, this,
						StringRequestHandler.listener,
						StringRequestHandler.errorListener));
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.about_app:
			intent = new Intent(this, AboutAppActivity.class);
			startActivity(intent);
			break;
		case R.id.login_out:
			// A new dialog and new listeners are built on each click, with this activity as the
			// dialog's context.
			new LoginOutDialog(PersonalSettingActivity.this, null,
					"退出后，你将收不到相关的还款提醒，为了避免逾期，请谨慎操作。", "退出登录", "取消",
					new LogoutDialogListener(this),
					new DismissDialogListener(this), false).show();

			break;
		case R.id.common_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		context = this;
		initViews();
		setHeader(R.string.personal_center_setting, this);
	}

}
