/*
 * Drives the home screen. After the activity is created, it binds the views and checks the saved
 * login flag. If the user is logged out, it shows empty data and the details button; if logged in,
 * it fetches the repayment schedule. A reply handed to handleLoginResponse stores the pay status
 * globally, saves the customer name and passes the data on to the notice view and the button
 * logic. Clicks send logged-out users to login, are ignored under pay status 1006, and otherwise
 * open screens or post requests guarded by one progress dialog. Every request carries logTag, so
 * onStop can cancel them all together.
 */
package com.dordano.repayment.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordano.repayment.AppApplication;
import com.dordano.repayment.LoginActivity;
import com.dordano.repayment.MessageActivity;
import com.dordano.repayment.PersonalCenterActivity;
import com.dordano.repayment.R;
import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.api.AppGlobals;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.util.ProgressDialogUtil;
import com.dordano.repayment.bean.LoginDataBean;
import com.dordano.repayment.bean.LoginResultBean;
import com.dordano.repayment.gridView.HomeGridAdapter;
import com.dordano.repayment.gridView.MyGridView;
import com.dordano.repayment.view.CustomNoticeView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 主页Fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
	private CustomNoticeView noticeView;
	private ImageView leftButton;
	private ImageView rightButton;
	private LinearLayout noticeButton;
	private TextView requestButton;
	private MyGridView gridView;
	private LinearLayout noticeLayout;
	private LoginResultBean loginResult;
	/**
	 * Null while logged out and before the first successful reply; updateRequestButton reads it
	 * whenever the user is logged in.
	 */
	private LoginDataBean loginData;
	/**
	 * Overwritten by every isLoggedIn call and read nowhere else.
	 */
	private boolean loggedIn;
	/**
	 * Every request from this fragment is tagged with this value, so onStop can cancel all of them
	 * together.
	 */
	private final String logTag;
	ProgressBar progressBar;
	/**
	 * Shared by both post requests. A new request starts only when no dialog is showing, so a
	 * second tap while one is still showing is dropped.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set in onActivityCreated, before any view setup or prefs read uses it.
	 */
	Context context;

	/**
	 * Only code 1000 with data updates the screen. Any other code, or none, or no data leaves the
	 * spinner showing and the notice hidden, and a null or empty res makes Gson return null, which
	 * is skipped.
	 */
	final void handleLoginResponse(String res){
		loginResult=new Gson().fromJson(res, LoginResultBean.class);
		if(loginResult!=null&& "1000".equals(loginResult.getCode())&&loginResult.getData()!=null){
			// Stored in a global so that code outside this fragment can read the pay status.
			AppGlobals.payStatus=loginResult.getData().getPay_status();
			LoginStatusPrefs.setUserName(context, loginResult.getData().getCustomername());
			// The notice is shown and the spinner hidden before the data is drawn, undoing what
			// requestSchedule set up.
			noticeLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
			showLoginData(loginResult.getData());
		}
	}

	/**
	 * The logged-out path makes no network call. The logged-in path only starts the request and
	 * returns, and the screen is updated later from the reply.
	 */
	private void checkLoginState() {
		if (!isLoggedIn()) {
			showLoginData(null);
			updateRequestButton();
		} else {
			refresh();
		}
	}

	/**
	 * Posts the customer id to appapi/demo/list, and ContractsLoadCallback handles the reply;
	 * nothing happens if a progress dialog is already showing.
	 */
	void requestDaikou(String customerid){
		if (progressDialog==null||!progressDialog.isShowing()) {
			progressDialog=ProgressDialogUtil.createProgressDialog(getActivity(), "请稍后。。。", false);
			progressDialog.show();
			Map<String, String>params=new HashMap<String, String>();
			params.put("customerid", customerid);
			ApiClient.post(getActivity().getApplicationContext(),
					"appapi/demo/list", logTag, params,
					new ContractsLoadCallback(this, getActivity().getApplicationContext(),
							StringRequestHandler.listener, StringRequestHandler.errorListener));
		}
	}

	/**
	 * Posts serialno to appapi/payment/detaile with the same single-dialog guard as requestDaikou,
	 * and PayRecordsLoadCallback handles the reply.
	 */
	private void requestPaymentDetail(String seqNo){

		if (progressDialog==null||!progressDialog.isShowing()) {
			progressDialog=ProgressDialogUtil.createProgressDialog(getActivity(), "请稍后。。。", false);
			progressDialog.show();
			Map<String, String>params=new HashMap<String, String>();
			params.put("serialno", seqNo);
			ApiClient.post(getActivity().getApplicationContext(),
					"appapi/payment/detaile", logTag, params,
					new PayRecordsLoadCallback(this, getActivity().getApplicationContext(),
							StringRequestHandler.listener, StringRequestHandler.errorListener));
		}

	}

	private void refresh() {
		requestSchedule();
	}

	/**
	 * Hides the notice and shows the spinner before the GET; handleLoginResponse swaps them back
	 * when a reply arrives with code 1000.
	 */
	private void requestSchedule() {
		noticeLayout.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		Map<String, String>params=new HashMap<String, String>();
		params.put("customerid", LoginStatusPrefs.getCustomerId(context));
		ApiClient.get(context,
				"appapi/binds/schedule", logTag, params,
				new UserInfoCallback(this, context,
						StringRequestHandler.listener, StringRequestHandler.errorListener));
	}

	/**
	 * Reads the flag from saved prefs on every call, so a login or logout elsewhere takes effect
	 * on the next check.
	 */
	final boolean isLoggedIn() {
		loggedIn = LoginStatusPrefs.isAuthFlag(context);
		return loggedIn;
	}

	/**
	 * Needs getView(), so it runs from onActivityCreated after the layout exists.
	 */
	private void initViews() {

		leftButton = (ImageView) getView().findViewById(R.id.home_left_iv);
		leftButton.setOnClickListener(this);
		rightButton = (ImageView) getView().findViewById(R.id.home_right_iv);
		rightButton.setOnClickListener(this);
		noticeButton = (LinearLayout) getView().findViewById(R.id.home_notice_button);
		noticeButton.setOnClickListener(this);
		noticeView = (CustomNoticeView) getView().findViewById(R.id.fragment_home_customview);
		requestButton = (TextView) getView().findViewById(R.id.fragment_home_request_daikou);
		requestButton.setOnClickListener(this);
		noticeLayout = (LinearLayout) getView().findViewById(R.id.fragment_home_notice_layout);
		progressBar = (ProgressBar) getView().findViewById(R.id.fragment_home_pb);

		gridView = (MyGridView) getView().findViewById(R.id.gridview);
		HomeGridAdapter gridAdapter = new HomeGridAdapter(getActivity());
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new HomeItemClickListener(this));


	}

	/**
	 * Accepts null, which is passed to the notice view unchanged; updateRequestButton then runs
	 * again with the new data.
	 */
	private void showLoginData(LoginDataBean loginDataBean) {
		loginData = loginDataBean;
		noticeView.setLoginData(loginData);
		updateRequestButton();
	}

	/**
	 * When logged in, loginData must be set. Pay status 1006 hides the button; otherwise
	 * overduetype decides: 0 hides it, while 1 hides it for od 1, 4, 10 or 20 and shows it for any
	 * other od, and any other type leaves it as it is. Example: overduetype 1 with od 5 shows the
	 * button, and with od 10 hides it.
	 */
	private void updateRequestButton() {
		if(!isLoggedIn()){
			requestButton.setVisibility(View.VISIBLE);
			requestButton.setText("点击查看详情");
		}else{
			if ("1006".equals(loginData.getPay_status())) {
				requestButton.setVisibility(View.GONE);
			}else{
				String overduetype = loginData.getOverduetype();
				// od is parsed before overduetype is checked, so a null or non-numeric od throws
				// NumberFormatException even when overduetype is 0.
				int od=Integer.parseInt(loginData.getOd());
				if ("0".equals(overduetype)) {
					requestButton.setVisibility(View.GONE);
				}else if ("1".equals(overduetype)) {
					if (od==1||od==4||od==10||od==20) {
						requestButton.setVisibility(View.GONE);
					}else{
						requestButton.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * A fragment needs a public no-argument constructor so the system can recreate it, which is
	 * why the initial state is set here.
	 */
	public HomeFragment() {
		logTag = "HomeFragment";
		loginResult=null;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must be set before initViews and checkLoginState, which read prefs through it.
		context=getActivity();
		initViews();
		checkLoginState();
	}

	@Override
	public void onClick(View v) {
		// While logged out, any click on these views opens the login screen instead of its usual
		// action.
		if (!isLoggedIn()) {
			startActivity(new Intent(context, LoginActivity.class));
			return;
		}
		// With pay_status 1006 from a successful response, every click is ignored. Before one, clicks
		// act as usual.
		if(loginData!=null&&"1006".equals(loginData.getPay_status())){
			return;
		}
		switch (v.getId()) {
		case R.id.home_left_iv:
			startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
			break;
		case R.id.home_right_iv:	
			startActivity(new Intent(getActivity(), MessageActivity.class));
			break;
		case R.id.fragment_home_request_daikou:
			requestDaikou(LoginStatusPrefs.getCustomerId(getActivity()));
			break;
		case R.id.home_notice_button:
			requestPaymentDetail(LoginStatusPrefs.getCustomerId(getActivity()));
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.b.a.b.b(logTag);
	}

	@Override
	public void onResume() {
		// loaded acts as a one-shot flag: when set, login state is rechecked once and the flag is
		// cleared, so later resumes do not fetch again.
		if (AppGlobals.loaded) {
			checkLoginState();
			AppGlobals.loaded=false;
		}
		super.onResume();
		com.b.a.b.a(logTag);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		// Cancels every pending request tagged with logTag before stopping, so no reply reaches
		// this fragment once it has stopped.
		AppApplication.getRequestQueue().cancelAll(logTag);
		super.onStop();
	}
}
