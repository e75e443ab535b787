/*
 * Sets up process-wide state when the app starts: the application context is stored in AppGlobals
 * and one shared Volley request queue is created, then push messaging is initialised with debug
 * logging off.
 */
package com.dordano.repayment;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.b.a.b;
import com.dordano.repayment.api.AppGlobals;

public class AppApplication extends Application {
	public static RequestQueue requestQueue;
	
	public static RequestQueue getRequestQueue(){
		return requestQueue;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppGlobals.context = getApplicationContext();
		requestQueue = Volley.newRequestQueue(getApplicationContext());
		
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		
		b.c(true);
		b.a(true);
		b.b(true);
		b.a(getApplicationContext(), b.a_2.E_UM_NORMAL);
	}
}
