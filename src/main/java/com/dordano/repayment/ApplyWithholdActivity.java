/*
 * Screen where the user confirms a manual withholding over a list of contracts passed in the
 * launching intent. onCreate reads the serialized contract list, and bindContracts inflates one
 * row per contract with a check box whose listener is given that contract. The summary texts and
 * the confirm button are then filled from totalRepayAmount and installmentCount. Tapping the
 * confirm button posts contractNos once to the commit endpoint, and WithholdApplyCallback handles
 * the reply.
 */
package com.dordano.repayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.api.JsonRequestHandler;
import com.dordano.repayment.bean.Contract;
import com.dordano.repayment.util.PhoneUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyWithholdActivity extends BaseActivity implements View.OnClickListener {
	
	private final String TAG = "ApplyWithholdActivity";
	ArrayList<String> contractNos;
	private ArrayList<Contract> contracts;
	TextView allRepayAmountView;
	TextView contractAmountView;
	
	private TextView bankNumView;
	private TextView bankNameView;
	private Button sureButton;
	
	double totalRepayAmount;
	int installmentCount;
	boolean submitted = false;
	
	/**
	 * Maps the subproduct type code to a label: "1" gives the cash label, while "0", null and any
	 * other value fall back to the consumer label. Null is checked first because a switch on a
	 * null String throws.
	 */
	private String repayTypeText(String type){
		String text;
		if(type == null){
			return "消费分期";
		}
		switch(type){
		case "0":
			text = "消费分期";
			break;
		case "1":
			text = "现金分期";
			break;
			default:
				text = "消费分期";
		}
		return text;
	}
	
	private void bindContracts(ArrayList<Contract> contracts){
		LinearLayout contactGroup = (LinearLayout)findViewById(R.id.contact_group);
		bankNumView = (TextView)findViewById(R.id.bank_num);
		bankNameView = (TextView)findViewById(R.id.bank_name);
		allRepayAmountView = (TextView)findViewById(R.id.all_repay_amount);
		contractAmountView = (TextView)findViewById(R.id.contract_amount);
		sureButton = (Button)findViewById(R.id.sure_button);
		
		for(int i=0; i<contracts.size(); i++){
			final Contract contract = contracts.get(i);
			
			View item = LayoutInflater.from(this).inflate(R.layout.apply_repay_item, null);
			
			((TextView)item.findViewById(R.id.apply_repay_type)).setText(repayTypeText(contract.getSubproducttype()));
			((TextView)item.findViewById(R.id.contact_num)).setText(contract.getPutoutno());
			((TextView)item.findViewById(R.id.repay_date)).setText(contract.getRepay_day());
			((TextView)item.findViewById(R.id.need_pay_amount)).setText(contract.getNow_money());
			// Any zlj value other than the exact string "0" shows the overdue row with that value;
			// "0" hides the row.
			if(!contract.getZlj().equals("0")){
				item.findViewById(R.id.overduemoney_layout).setVisibility(View.VISIBLE);
				((TextView)item.findViewById(R.id.overdue_money)).setText(contract.getZlj());
			} else {
				item.findViewById(R.id.overduemoney_layout).setVisibility(View.GONE);
			}
			((TextView)item.findViewById(R.id.overduedays)).setText(contract.getYq_day());
			((CheckBox)item.findViewById(R.id.check_box)).setOnCheckedChangeListener(new WithholdCheckListener(this, contract));
			((CheckBox)item.findViewById(R.id.check_box)).setChecked(true);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 34);
			contactGroup.addView(item, params);
		}
		
		// The account and bank shown come from the first contract only, so the list must hold at
		// least one contract or get(0) throws.
		bankNumView.setText(PhoneUtils.maskPhone(this.contracts.get(0).getReplaceaccount()));
		bankNameView.setText(this.contracts.get(0).getOpenbank());
		// These values are read after every row has been checked above, so they reflect whatever
		// the check listeners set.
		allRepayAmountView.setText(String.valueOf(totalRepayAmount));
		contractAmountView.setText(installmentCount + "笔");
		sureButton.setText("确定手动发起" + installmentCount + "笔代扣");
		sureButton.setOnClickListener(this);
	}

	private void submitWithhold(ArrayList<String> contractnos) {
		
		if(submitted){ // 防止重复提交
			return;
		}
		// The flag is raised before the request is built, so any further tap on the confirm button
		// returns at once.
		submitted = true;
		
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// With a null list the map stays empty and the body is just {}. Otherwise Gson writes the
		// numbers as a JSON array, e.g. ["A","B"], next to device "android".
		if(contractnos != null){
			paramsMap.put("contractno", contractnos.toArray());
			paramsMap.put("device", "android");
		}
		JSONObject jsonObject = null;
		Gson gson = new Gson();
		String jsonString = gson.toJson(paramsMap);
		try {
			// The Gson output is parsed again into an org.json object for postJson. If parsing
			// fails, the trace is printed and jsonObject stays null.
			jsonObject = new JSONObject(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		ApiClient.postJson(getApplicationContext(), "appapi/demo/commit", TAG, jsonObject,
				new WithholdApplyCallback(this, this, JsonRequestHandler.listener, JsonRequestHandler.errorListener));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.sure_button:
			submitWithhold(contractNos);
			break;
		case R.id.common_back:
			finish();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_apply_repay);
	    setHeader(R.string.apply_repay_title, this);

	    contractNos = new ArrayList<String>();
	    contracts = (ArrayList<Contract>) getIntent().getExtras().getSerializable("contracts");
		
		bindContracts(contracts);
	}

}
