/*
 * Loads the notices for the customer id stored in LoginStatusPrefs and splits them by status into
 * important notices ("0") and repayment messages ("1"), dropping any other status. A two-tab
 * section view switches one shared adapter between the two lists. Until the response arrives, the
 * tabs are disabled and a loading view is shown. Tapping a message opens the borrowing web page
 * and closes this screen.
 */
package com.dordano.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.dordano.repayment.adapter.MessageAdapter;
import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.bean.MessageInfoBean;
import com.dordano.repayment.view.NoticeSectionView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends BaseActivity implements View.OnClickListener,
		MessageAdapter.MessageAdapterListener, NoticeSectionView.TabSelectionListener {
	private ImageView backImage;
	private MessageInfoBean messageInfo;
	private Gson gson;
	/**
	 * Both lists are created in onCreate before the request, because the response handler and the
	 * tab callbacks use them without null checks.
	 */
	private ArrayList<MessageInfoBean.DataBean> importantMessages;
	private ArrayList<MessageInfoBean.DataBean> repaymentMessages;
	private MessageAdapter adapter;
	private ListView listView = null;
	Context context;
	NoticeSectionView sectionView;
	View loadingView;

	/**
	 * The loading state is cleared before parsing, so the tabs are enabled again even when the
	 * body has no data.
	 */
	final void handleResponse(String text) {
		loadingView.setVisibility(View.GONE);
		sectionView.setEnable(true);
		gson = new Gson();
		messageInfo = gson.fromJson(text, MessageInfoBean.class);
		if (messageInfo == null || messageInfo.data == null) {
			return;
		}

		for (MessageInfoBean.DataBean bean : messageInfo.data) {
			String status = bean.status;
			if ("0".equals(status)) {
				importantMessages.add(bean);
			} else if ("1".equals(status)) {
				repaymentMessages.add(bean);
			}
		}
		// The important list is shown first.
		adapter = new MessageAdapter(context, importantMessages);
		adapter.setCallback(this);
		listView.setAdapter(adapter);
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.view_top_menu_left_iv);
		backImage.setOnClickListener(this);
		sectionView = (NoticeSectionView) findViewById(R.id.activity_msg_sv);

		sectionView.setOnSelectedListener(this);
		loadingView = findViewById(R.id.my_message_loadingview);
		listView = (ListView) findViewById(R.id.lv_my_message);
	}

	private void loadMessages() {
		requestMessages();
	}

	private void requestMessages() {
		// The tabs stay disabled until handleResponse runs, so no tab switch happens before the
		// adapter exists.
		sectionView.setEnable(false);
		loadingView.setVisibility(View.VISIBLE);
		Map<String, String> params = new HashMap<String, String>();
		params.put("customerid",
				LoginStatusPrefs.getCustomerId(context));
		ApiClient.get(getApplicationContext(), "appapi/xjd/appnote", "MessageActivity", params,
				new MessageListCallback(this, this,
						StringRequestHandler.listener,
						StringRequestHandler.errorListener));
	}

	@Override
	public void onLeftSelected() {
		// Before the first response there is no adapter, so only the empty-list toast can appear.
		if (adapter != null) {
			adapter.setData(importantMessages, true);
			adapter.notifyDataSetChanged();
		}
		// Checks the list rather than the adapter, so the toast also appears when the server
		// returned nothing in this category.
		if (importantMessages.size() == 0) {
			Toast.makeText(context, "无重要通知", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRightSelected() {
		if (adapter != null) {
			adapter.setData(repaymentMessages, false);
			adapter.notifyDataSetChanged();
		}
		if (repaymentMessages.size() == 0) {
			Toast.makeText(context, "无还款消息", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onMessageClick() {

		Intent intent = new Intent(MessageActivity.this,
				WebViewBorrowMoneyActivity.class);
		startActivity(intent);
		finish();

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
		setContentView(R.layout.activity_message);

		context = this;

		importantMessages = new ArrayList<MessageInfoBean.DataBean>();
		repaymentMessages = new ArrayList<MessageInfoBean.DataBean>();

		initViews();
		loadMessages();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels requests tagged "MessageActivity" so a stopped screen receives no callbacks.
		AppApplication.getRequestQueue().cancelAll("MessageActivity");
	}
}
