/*
 * Shows the repayment records passed in the bill extra, one inflated row per PayRecord.
 * AppConfig.switchCount then chooses between a next-repayment summary built from the first record,
 * a button that loads the contract list, or neither. The button posts the customer id, and
 * RepayListResponseListener opens the matching withhold screen.
 */
package com.dordano.repayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordano.repayment.bean.PayRecord;
import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.net.AppConfig;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.util.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 展示还款成功及还款记录
 * 
 */
public class RepaySuccessActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView repayNoticeView;
	private TextView nextRepayRemindView;
	private TextView nextRepayAmountView;
	private TextView nextRepayDateView;
	private LinearLayout nextRepayLayout;
	private Button repaySuccessButton;
	private final String logTag = "RepaySuccessActivity";

	private void initViews() {
		repayNoticeView = (TextView) findViewById(R.id.repay_notice);
		nextRepayRemindView = (TextView) findViewById(R.id.next_reapy_remind);
		nextRepayAmountView = (TextView) findViewById(R.id.next_repay_amount);
		nextRepayDateView = (TextView) findViewById(R.id.next_repay_date);
		nextRepayLayout = (LinearLayout) findViewById(R.id.layout_next_repay_info);
		repaySuccessButton = (Button) findViewById(R.id.repay_successs_button);
		repaySuccessButton.setOnClickListener(this);
	}

	/**
	 * A request starts only when no wait dialog is showing, so taps made while loading are
	 * ignored; the listener dismisses the dialog on every outcome.
	 */
	private void loadRepayList(String customerId) {
		if (waitDialog == null || !waitDialog.isShowing()) {
			waitDialog = ProgressDialogUtil.createProgressDialog(this,
					"请稍后。。。", false);
			waitDialog.show();
			Map<String, String> param = new HashMap<String, String>();
			param.put("customerid", customerId);
			ApiClient.post(this, "appapi/demo/list", "RepaySuccessActivity",
					param,
					new RepayListResponseListener(this, this,
							StringRequestHandler.listener,
							StringRequestHandler.errorListener));
		}
	}

	/**
	 * Rows are appended to contacts_list in list order, each with a bottom margin of 34 pixels.
	 */
	private void showRepayRecords(ArrayList<PayRecord> repayRecords) {
		for (int i = 0; i < repayRecords.size(); i++) {
			// Inflating with a null parent drops the item root's layout params, which is why
			// WRAP_CONTENT params are supplied when the row is added.
			View view = LayoutInflater.from(this).inflate(
					R.layout.repay_success_item, null);
			PayRecord singleRepayRecord = repayRecords.get(i);
			TextView repayTypeView = (TextView) view
					.findViewById(R.id.repay_type);
			repayTypeView
					.setText(getRepayTypeName(singleRepayRecord.getSubproducttype()));
			//只显示借款合同号
			TextView contactNumView = (TextView) view
					.findViewById(R.id.contact_num);
			contactNumView.setText(singleRepayRecord.getPutoutno());
			TextView repayDateView = (TextView) view
					.findViewById(R.id.repay_date);
			repayDateView.setText(singleRepayRecord.getPaydate());
			
			TextView shouldPayTv = (TextView) view
					.findViewById(R.id.shoud_pay_this_mouth);
			// Amounts and dates are shown exactly as the record's strings, with no formatting.
			shouldPayTv.setText(singleRepayRecord.getPayprincipalamt());
			TextView realPayTv = (TextView) view
					.findViewById(R.id.real_pay_this_mouth);
			realPayTv.setText(singleRepayRecord.getActualpayprincipalamt());
			TextView delayPaymentTv = (TextView) view
					.findViewById(R.id.delay_payment);
			delayPaymentTv.setText(singleRepayRecord.getLatefee());
			ImageView repayStatusView = (ImageView) view
					.findViewById(R.id.overdays_status);
			repayStatusView.setImageResource(getStatusIcon(singleRepayRecord
					.getStatus()));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 34);
			LinearLayout contactsList = (LinearLayout) findViewById(R.id.contacts_list);
			contactsList.addView(view, params);
		}
		// switchCount is a string parsed as an int, and a non-numeric value throws
		// NumberFormatException here. Any value other than 1000 or 1001 hides both the summary and
		// the button.
		switch (Integer.parseInt(AppConfig.switchCount)) {
		case 1000:
			nextRepayLayout.setVisibility(View.VISIBLE);
			repaySuccessButton.setVisibility(View.GONE);
			// This branch assumes at least one record: every summary text comes from record 0,
			// using its plus date, next pay date and next principal amount.
			repayNoticeView.setText("您的款项已于 "+repayRecords.get(0).getPlusdate() + " 扣款成功！");
			nextRepayRemindView.setText("下一期扣款日为 "
					+ repayRecords.get(0).getNextpaydate() + "，请提前3天查看账单情况");
			nextRepayAmountView
					.setText(repayRecords.get(0).getNextpayprincipalamt());
			nextRepayDateView.setText(repayRecords.get(0).getNextpaydate());
			break;
		case 1001:
			nextRepayLayout.setVisibility(View.GONE);
			repaySuccessButton.setVisibility(View.VISIBLE);
			break;
		default:
			nextRepayLayout.setVisibility(View.GONE);
			repaySuccessButton.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Repaid and overdue-but-settled share the paid icon and overdue gets the timeout icon;
	 * pending, or any other label, falls back to the need-pay icon.
	 */
	private int getStatusIcon(String status) {
		switch (status) {
		case "已还款":
			return R.drawable.repay_status_paid;
		case "待还款":
			return R.drawable.repay_status_need_pay;
		case "逾期":
			return R.drawable.repay_status_timeout;
		case "逾期已还清":
			return R.drawable.repay_status_paid;
		default:
			return R.drawable.repay_status_need_pay;
		}

	}

	/**
	 * Type "1" maps to cash instalment and everything else to consumer instalment; null is checked
	 * first because a switch on a null String throws.
	 */
	private String getRepayTypeName(String subproductType) {
		if (subproductType == null) {
			return "消费分期";
		}
		switch (subproductType) {
		case "0":
			return "消费分期";
		case "1":
			return "现金分期";
		default:
			return "消费分期";
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings menu item is consumed and does nothing.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			break;
		case R.id.repay_successs_button:
			loadRepayList(LoginStatusPrefs.getCustomerId(this
					.getApplicationContext()));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_repay_success);
		setHeader(R.string.repay_record_title, this, R.color.repay_success_item_bg);
		// The launching intent must carry extras with an ArrayList of PayRecord under bill;
		// getExtras and the cast depend on it.
		ArrayList<PayRecord> repayRecords = (ArrayList<PayRecord>) getIntent().getExtras().getSerializable("bill");
		// initViews must run before showRepayRecords, which writes to the fields that initViews
		// binds.
		initViews();
		showRepayRecords(repayRecords);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
