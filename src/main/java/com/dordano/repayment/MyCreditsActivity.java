/*
 * Shows the customer's credit number. onCreate requests it with a progress dialog showing, and the
 * response handler writes the returned number into the credits text view only when the code is
 * 200.
 */
package com.dordano.repayment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.util.ProgressDialogUtil;
import com.dordano.repayment.bean.CreditsResult;
import com.dordano.repayment.bean.LoginResultBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyCreditsActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backImage;
	private TextView titleText;
	private TextView creditsText;
	private CreditsResult creditsResult = null;
	private Map<String, String> params;
	Context context;
	private LoginResultBean loginResult = null;
	private String extraText = "";

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.view_top_menu_left_iv);
		backImage.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.view_top_menu_title_tv);
		titleText.setText("我的信用");
		creditsText = (TextView) findViewById(R.id.my_credits_number);
	}

	final void handleResponse(String text) {
		Gson gson = new Gson();
		creditsResult = gson.fromJson(text, CreditsResult.class);
		// The code must be a decimal integer string, since Integer.parseInt throws otherwise; any
		// other code leaves the text view unchanged.
		if (creditsResult != null
				&& Integer.parseInt(creditsResult.getCode()) == 200) {
			creditsText.setText(creditsResult.getData().getNum());
		}
	}

	private void requestCredits() {
		waitDialog = ProgressDialogUtil.createProgressDialog(this,
				"请稍后。。。", false);
		waitDialog.show();
		params = new HashMap<String, String>();
		// Reads the stored customer id through context, which onCreate assigns before calling this
		// method.
		String customerId = LoginStatusPrefs.getCustomerId(context);
		params.put("customerid", customerId);
		// Tagged "credits" in the shared request queue.
		ApiClient.get(getApplicationContext(), "appapi/xjd/credit", "credits", params,
				new OverdueCallback(this, getApplicationContext(),
						StringRequestHandler.listener,
						StringRequestHandler.errorListener));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_top_menu_left_iv:
			finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_credits);

		// context must be set before requestCredits, which reads the customer id through it; the
		// views are bound afterwards.
		context = this;
		requestCredits();
		initViews();
	}

}
