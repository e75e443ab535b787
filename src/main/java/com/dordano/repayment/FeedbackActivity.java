/*
 * Feedback form: a text view opens a popup list of two feedback types, and the commit button sends
 * the entered content with the stored customer id. initViews must run before showAsDropDown
 * because it creates the popup. Each submission shows a wait dialog and posts to the feedback
 * endpoint, and FeedbackCallback handles the reply.
 */
package com.dordano.repayment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.util.ProgressDialogUtil;
import com.dordano.repayment.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	
	private final String TAG = "FeedbackActivity";
	final String[] feedbackTypes = new String[]{"功能意见", "业务意见"};
	private TextView chooseClassView;
	private Button commitButton;
	EditText contentEdit;
	EditText phoneEdit;
	
	private void initViews(){
		chooseClassView = (TextView)findViewById(R.id.choose_class);
		commitButton = (Button)findViewById(R.id.feed_back_commit);
		contentEdit = (EditText)findViewById(R.id.edit_content);
		phoneEdit = (EditText)findViewById(R.id.edit_phone);
		chooseClassView.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		
		

		// 反馈类型选择弹窗
		View popView = LayoutInflater.from(this).inflate(R.layout.popmenu, null);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, feedbackTypes);
		ListView listView = (ListView) popView.findViewById(R.id.poplistView);
		listView.setAdapter(adapter);
		// FeedbackTypeItemClickListener handles the chosen type; the list holds the two entries of
		// feedbackTypes.
		listView.setOnItemClickListener(new FeedbackTypeItemClickListener(this));
		popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
	}
	
	private void submitFeedback(String customerid, String content){
		// The wait dialog is created for each submission and shown before the request starts.
		waitDialog = ProgressDialogUtil.createProgressDialog(this,
				"请稍后。。。", false);
		waitDialog.show();
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("customerid", customerid);
		params.put("content", content);
		ApiClient.post(this, "appapi/demo/feedback", TAG, params,
				new FeedbackCallback(this, this, StringRequestHandler.listener, StringRequestHandler.errorListener));
	}

	/**
	 * Starts at 0, the first entry of feedbackTypes.
	 */
	private int selectedType = 0;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_back:
			finish();
			break;
		case R.id.choose_class:
			// 显示PopuWindow
			showAsDropDown(view);
			break;
		case R.id.feed_back_commit:
			// 获取客户输入的内容，点击发送
			String content=contentEdit.getText().toString();
			// Empty content shows a toast and returns before any dialog or request is created.
			// Whitespace-only text is not empty and is sent.
			if (TextUtils.isEmpty(content)) {
				ToastUtil.showToast(this, "请填写反馈内容！");
				return;
			}
			
			String customerid = LoginStatusPrefs.getCustomerId(getApplicationContext());
			submitFeedback(customerid, content);
			break;
		default:
			break;
		}
	}

	PopupWindow popupWindow = null; // 类型选择窗口

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_feed_back);

	    initViews();
	    
		setHeader(R.string.feed_back, this);
	}
	
	public void showAsDropDown(View view) {
		// Offsets the popup 6 px right of and 10 px below the anchor. setFocusable and
		// setOutsideTouchable are set after showing, and update() applies them to the window
		// already on screen.
		popupWindow.showAsDropDown(view, 6, 10);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}
}
