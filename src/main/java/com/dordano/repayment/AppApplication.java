package com.dordano.repayment;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.a.a.q;
import com.a.a.a.m;
import com.b.a.b;
import com.dordano.repayment.api.AppGlobals;

/**
 * requestQueue is assigned once in onCreate, so it is null until the application has been created.
 */
public class AppApplication extends Application {
	public static q requestQueue;
	
	public static q getRequestQueue(){
		return requestQueue;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppGlobals.context = getApplicationContext();
		requestQueue = m.a(getApplicationContext());
		
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		
		b.c(true);
		b.a(true);
		b.b(true);
		b.a(getApplicationContext(), b.a_2.E_UM_NORMAL);
	}
}
