/*
 * Drives a two-step phone login. The code button checks the ID card and phone fields, starts a
 * 60-second countdown and requests an SMS code. The login button checks all three fields and then
 * posts a bind request. Each request gets a callback object holding this activity, and the
 * package-level handle methods parse the JSON bodies into fields. A successful bind saves the
 * customer id, ID card and phone to LoginStatusPrefs, registers a push alias and fetches the
 * credit limit, whose handler always opens the main pager screen.
 */
package com.dordano.repayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.IdCardValidator;
import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.util.PhoneUtils;
import com.dordano.repayment.util.ProgressDialogUtil;
import com.dordano.repayment.util.ToastUtil;
import com.dordano.repayment.util.VerifyCodeTimer;
import com.dordano.repayment.bean.CashAmountResult;
import com.dordano.repayment.bean.LoginBindInfo;
import com.dordano.repayment.bean.LoginResultBean;
import com.dordano.repayment.bean.SmsInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText idCardEdit;
	private EditText phoneEdit;
	private EditText otpEdit;
	/**
	 * Trimmed ID card last accepted by validateIdCard; it is sent as "certid" with the bind
	 * request.
	 */
	private String idCard = "";
	/**
	 * Trimmed phone last accepted by validatePhone; the SMS, voice and bind requests all read it.
	 */
	private String phone = "";
	/**
	 * Code returned by the SMS request, kept so validateSmsCode can compare locally and
	 * requestVoiceCode can send it again.
	 */
	private String smsCode = "";
	private Button loginButton;
	private Button otpButton;

	ProgressDialog progressDialog;
	Context context;
	private SmsInfo smsInfo = null;
	private LoginResultBean loginResult = null;
	private CashAmountResult cashResult = null;
	private boolean loggedIn = false;
	/**
	 * Set only when an SMS response reports code 200; until then validateSmsCode rejects every
	 * login attempt.
	 */
	private boolean smsSent = false;
	private Map<String, String> params;
	/**
	 * Guards login() so repeated taps while a bind request is pending do not post again.
	 */
	boolean loginInProgress = false;
	/**
	 * Once true, later taps on the voice link send nothing for the rest of this activity's life.
	 */
	boolean voiceRequested = false;
	TextView voiceText;
	private VerifyCodeTimer timer;
	private String customerId = "";
	/**
	 * Created in onCreate; each successful bind adds the customer id, so the set can hold more
	 * than one entry.
	 */
	private HashSet<String> tags;
	private LoginBindInfo bindInfo= null;
	/**
	 * Written as the dialog flag after a successful credit-limit response.
	 */
	private int cashType = 1;
	private ImageView backImage;
	private TextView titleText;

	private void initViews() {
	
		backImage=(ImageView)findViewById(R.id.view_top_menu_left_iv);
		backImage.setOnClickListener(this);
		titleText=(TextView)findViewById(R.id.view_top_menu_title_tv);
		titleText.setVisibility(View.GONE);
		idCardEdit = (EditText) findViewById(R.id.login_credit);
		phoneEdit = (EditText) findViewById(R.id.login_phone);
		otpEdit = (EditText) findViewById(R.id.login_otp);
		loginButton = (Button) findViewById(R.id.login_btn);
		// Limits the three inputs to ASCII letters and digits, so symbols and Chinese characters
		// are rejected at the keyboard.
		idCardEdit
				.setKeyListener(DigitsKeyListener
						.getInstance("0123456789abcdefghigklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
		phoneEdit.setKeyListener(DigitsKeyListener
				.getInstance("0123456789abcdefghigklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
		otpEdit.setKeyListener(DigitsKeyListener
				.getInstance("0123456789abcdefghigklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
		loginButton.setOnClickListener(this);

		otpButton = (Button) findViewById(R.id.login_otp_btn);
		otpButton.setOnClickListener(this);
		voiceText = (TextView) findViewById(R.id.activity_login_voice);
		voiceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		voiceText.getPaint().setAntiAlias(true);// 抗锯齿
		voiceText.setOnClickListener(this);

	}

	/**
	 * The code field must hold a decimal integer, since Integer.parseInt throws otherwise; any
	 * value other than 200 leaves smsCode and smsSent unchanged.
	 */
	final void handleSmsResponse(String text) {
		Gson gson = new Gson();
		smsInfo = gson.fromJson(text, SmsInfo.class);
		if (Integer.parseInt(smsInfo.getCode()) == 200) {
			smsCode = smsInfo.getData().getCode();
			smsSent = true;
		}
	}

	// 发送语音验证码
	private void requestVoiceCode() {
		// Fails only when no code has been received; after a successful SMS step the request goes
		// out once, because voiceRequested is never cleared here.
		if (TextUtils.isEmpty(smsCode) && smsSent == false) {
			Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
		} else {
			if (!voiceRequested) {

				voiceRequested = true;
				params = new HashMap<String, String>();
				// The voice request carries the same code already delivered by SMS, so
				// validateSmsCode still compares against smsCode.
				params.put("phone", phone);
				params.put("code", smsCode);
				ApiClient.get(getApplicationContext(), "appapi/demo/voice", "login", params,
						new VoiceCodeCallback(this, getApplicationContext(),
								StringRequestHandler.listener,
								StringRequestHandler.errorListener));
			}
		}
	}

	final void handleBindResponse(String text) {
		Gson gson = new Gson();
		bindInfo = gson.fromJson(text, LoginBindInfo.class);
		// Only code 1000 counts as success; any other code, or a null parse result, leaves the
		// user on this screen with no message.
		if (bindInfo != null
				&& Integer.parseInt(bindInfo.getCode()) == 1000) {

			// Reads the customer id directly from bindInfo, so it does not depend on the prefs
			// writes that follow.
			requestCreditInfo();
			/* 获取客户ID 绑定 */
			LoginStatusPrefs.setCustomerId(context, bindInfo.getData().getCustomerid());
			LoginStatusPrefs.setCertId(context, idCard);
			LoginStatusPrefs.setPhone(context, phone);
			loggedIn = true;
			LoginStatusPrefs.setAuthFlag(context, loggedIn);
			Log.d("DDDDD", "=======");
			String customerid = bindInfo.getData().getCustomerid();

			Log.d("DDDDD", "=======" + customerid);
			// The customer id becomes both the push alias and a tag; PushAliasCallback receives
			// the outcome.
			tags.add(customerid);
			JPushInterface.setAliasAndTags(context, customerid, tags,
					new PushAliasCallback(LoginActivity.this));
		}
	}

	/**
	 * Navigation happens whatever the response holds; a code other than "200" only skips saving
	 * the limit and dialog flag.
	 */
	final void handleCashResponse(String text) {
		Gson gson = new Gson();
		cashResult = gson.fromJson(text, CashAmountResult.class);
		if (cashResult != null
				&& "200".equals(cashResult.getCode())) {
			LoginStatusPrefs.setCashAmount(context, cashResult.getData()
					.getCreditlimit());
			LoginStatusPrefs.setDialogFlag(context, cashType);
		}
		goToMain();
	}

	private boolean validateIdCard() {
		boolean ret = true;
		// The equal and changed branches both return true, so after a valid entry the field always
		// holds the trimmed input.
		String idCard = idCardEdit.getText().toString().trim();
		if (TextUtils.isEmpty(idCard)) {
			ToastUtil.show(context, "IDCard身份证信息不能为空");
			ret = false;
		} else if (!IdCardValidator.isValid(idCard)) {
			ToastUtil.show(context, "IDCard身份证信息不正确");
			ret = false;
		}else if (idCard.equals(this.idCard)) {
			ret = true;
		} else {
			this.idCard = idCard;
			ret = true;
		}

		return ret;
	}

	private boolean validatePhone() {
		boolean ret = true;
		// Follows the same pattern as validateIdCard, with PhoneUtils doing the format check.
		String phone = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(context, "手机号码信息不能为空");
			ret = false;
		} else if (!PhoneUtils.isValidPhone(phone)) {
			ToastUtil.show(context, "请正确输入手机号码");
			ret = false;
		}else if (phone.equals(this.phone)) {
			ret = true;
		} else {
			this.phone = phone;
			ret = true;
		}
		return ret;
	}

	private boolean validateSmsCode() {
		String code;
		boolean ret = false;
		// The typed code must be exactly six characters and equal the stored SMS code; the check
		// runs on the device before any bind request.
		if (!smsSent) {
			Toast.makeText(context, "验证码获取失败", Toast.LENGTH_SHORT).show();
		} else {
			code = otpEdit.getText().toString().trim();
			if (TextUtils.isEmpty(code) || code.length() != 6) {
				ToastUtil.show(context, "验证码不正确");
				ret = false;
			} else {
				// 验证码一致时通过
				if (smsCode.equals(code)) {
					ret = true;
				} else {
					ToastUtil.show(context, "验证码不正确");
					ret = false;
				}
			}
		}
		return ret;
	}

	private void requestSmsCode() {
		params = new HashMap<String, String>();
		// Uses the phone field that validatePhone refreshed just before this call in onClick.
		params.put("phone", phone);
		ApiClient.get(getApplicationContext(), "appapi/demo/sendsms", "login", params,
				new SmsCodeCallback(this, getApplicationContext(),
						StringRequestHandler.listener,
						StringRequestHandler.errorListener));
	}

	private void login() {
		if (!loginInProgress) {
			loginInProgress = true;
			progressDialog = ProgressDialogUtil.createProgressDialog(
					LoginActivity.this, "登录中。。。", false);
			progressDialog.show();
			params = new HashMap<String, String>();
			params.put("certid", idCard);
			params.put("telephone", phone);
			// Sends the typed code rather than smsCode, though validateSmsCode has already
			// required the two to match.
			params.put("code", otpEdit.getText().toString().trim());
			params.put("device", "android");
			// Tagged "login" so onStop can cancel it along with the other requests from this
			// screen.
			ApiClient.post(getApplicationContext(), "appapi/binds", "login", params,
					new LoginVerifyCallback(this, getApplicationContext(),
							StringRequestHandler.listener,
							StringRequestHandler.errorListener));
		}
	}

	private void requestCreditInfo() {
		params = new HashMap<String, String>();
		customerId = bindInfo.getData().getCustomerid();
		params.put("customerid", customerId);
		ApiClient.post(getApplicationContext(), "appapi/demo/xjdcredit", "login", params,
				new CashAmountCallback(this, getApplicationContext(),
						StringRequestHandler.listener,
						StringRequestHandler.errorListener));
	}

	/* 跳转至首页*/
	private void goToMain() {
		Intent intent = new Intent(context, ButtomViewPagerActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_otp_btn:
			if (validateIdCard() && validatePhone()) {
				// Disabling the button first stops a second tap from starting another timer and
				// request.
				otpButton.setEnabled(false);
				/* 验证码计数器 */
				timer = new VerifyCodeTimer(60000L, 1000L, otpButton,voiceText);
				timer.start();
				/* 请求短信验证码 */
				requestSmsCode();
			}
			break;
		case R.id.activity_login_voice:
			requestVoiceCode();
			break;
		case R.id.login_btn:
			// The checks run left to right and stop at the first failure, so each tap shows at
			// most one toast.
			if (validateIdCard() && validatePhone() && validateSmsCode()) {
				loginButton.setBackgroundResource(R.drawable.login_buttn_bg_pressed);
				login();
			}
			break;
		case R.id.view_top_menu_left_iv:
			// The back arrow opens the main pager screen and closes this one instead of simply
			// returning.
			Intent intent=new Intent(LoginActivity.this,ButtomViewPagerActivity.class);
			startActivity(intent);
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
		setContentView(R.layout.activity_login);
		context = LoginActivity.this;
		tags = new HashSet<String>();
		initViews();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 捕捉返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent=new Intent(LoginActivity.this,ButtomViewPagerActivity.class);
			startActivity(intent);
			finish();
			// Returning true consumes the back key, so the default back handling does not also
			// run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels every request tagged "login" so no late callback reaches this activity after it
		// stops.
		AppApplication.getRequestQueue().cancelAll("login");
	}
}
