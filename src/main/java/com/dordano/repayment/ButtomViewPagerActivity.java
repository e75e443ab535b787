/*
 * Main screen with a three-tab bottom bar over a ViewPager whose pages come from MainPagerAdapter.
 * onCreate finds the views and registers a receiver for system-dialog-close broadcasts. It may
 * then show a one-time cash-amount dialog, builds the tab views and attaches the adapter last. The
 * back key sends the user to the launcher instead of finishing the activity, and AppGlobals.loaded
 * is set when that happens.
 */
package com.dordano.repayment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordano.repayment.adapter.MainPagerAdapter;
import com.dordano.repayment.api.AppGlobals;
import com.dordano.repayment.util.CustomDialogUtil;
import com.dordano.repayment.util.LoginStatusPrefs;

import java.util.ArrayList;

public class ButtomViewPagerActivity extends BaseActivity {

	private ViewPager viewPager;
	private LinearLayout navibar;
	private String[] tabTitles = { "我的", "现金", "发现" };
	private int[] tabIcons = { R.drawable.homepage_tabbar_mine, R.drawable.homepage_tabbar_repay, R.drawable.homepage_tabbar_discover };

	private int currentTab = 0;
	private ArrayList<View> tabViews = new ArrayList<View>();

	private int cashFlag;
	private String cashAmount;

	private int requestCode = 10011;

	private IntentFilter homeFilter;
	private BroadcastReceiver homeReceiver;

	/**
	 * Built at field initialisation with this activity, and passed to the cash dialog in onCreate.
	 */
	private Handler handler = new MainHandler(this);

	private MainPagerAdapter pagerAdapter = null;

	private void registerHomeReceiver() {
		homeReceiver = new HomeKeyReceiver(this);
		// ACTION_CLOSE_SYSTEM_DIALOGS is broadcast, among other times, when the home key is
		// pressed. The receiver is unregistered in onDestroy.
		homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		registerReceiver(homeReceiver, homeFilter);
	}

	Context context;

	private void initPager() {
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		viewPager.setOnTouchListener(new TouchBlockListener(this));
	}

	private void findViews() {
		navibar = (LinearLayout) findViewById(R.id.navibar);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	private void goHome() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
		AppGlobals.loaded = true;
	}

	private boolean loggedIn;
	/**
	 * Reads the auth flag through context, which is set only in onCreate, so calling this earlier
	 * passes null.
	 */
	final boolean refreshLoginState() {
		loggedIn = LoginStatusPrefs.isAuthFlag(context);
		return loggedIn;
	}
	
	protected void openBorrowMoney() {
		Intent intent = new Intent(this, WebViewBorrowMoneyActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_viewpager_buttom);

		findViews();
		
		registerHomeReceiver();
		context = this;

		cashFlag = LoginStatusPrefs.getDialogFlag(context);
		// The dialog shows only when the stored flag is 1 and the amount parses to a positive
		// integer. Only then is the flag reset to 0, so the dialog appears once. A non-numeric
		// amount makes parseInt throw.
		if(cashFlag == 1){
			cashAmount = LoginStatusPrefs.getCashAmount(context);
			if(Integer.parseInt(cashAmount) > 0){
				CustomDialogUtil.showConfirmDialog("恭喜你获得现金额度", "￥"+cashAmount,handler, requestCode, context);
				LoginStatusPrefs.setDialogFlag(context,0);
			}
		}
		
		// Integer division of the screen width gives each tab an equal share; for example, a
		// screen 1080 px wide gives 360 px per tab.
		int tabWidth = getWindowManager().getDefaultDisplay().getWidth() / 3;
		for (int i = 0; i < 3; i++) {
			View tabItemView = View.inflate(this, R.layout.tab_item_view, null);
			ImageView imageView = (ImageView) tabItemView.findViewById(R.id.imageview);
			TextView textView = (TextView) tabItemView.findViewById(R.id.textview);
			// Only the first tab starts highlighted, matching currentTab 0.
			if(i==0){
				textView.setTextColor(Color.parseColor("#ff6f34"));
			}
			// Each tab's view id is its index, 0 to 2.
			tabItemView.setId(i);
			imageView.setImageResource(tabIcons[i]);
			textView.setText(tabTitles[i]);
			// Each tab fills the bar's height.
			navibar.addView(tabItemView, tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			tabViews.add(tabItemView);

			tabItemView.setOnClickListener(new MainMenuClickListener(this));
		}

		initPager();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(homeReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press, so the activity stays alive behind the launcher.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goHome();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			AppGlobals.loaded = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
