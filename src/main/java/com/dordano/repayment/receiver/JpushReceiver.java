/*
 * Receives push broadcasts and branches on the intent action. Custom messages and notifications
 * are only printed, and registration events are ignored. Opening a notification starts
 * MessageActivity, and any other action is logged.
 */
package com.dordano.repayment.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dordano.repayment.MessageActivity;

public class JpushReceiver extends BroadcastReceiver {
	
	private static final String TAG = JpushReceiver.class.getSimpleName();
    
	@Override
	public void onReceive(Context context, Intent intent) {
		// 获取消息内容
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "onReceive - " + intent.getAction());
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// registration events are ignored
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			// bundle is dereferenced here without a check, so a custom-message broadcast must
			// carry extras.
			System.out.println("收到了自定义消息。消息内容是："+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
			System.out.println(bundle.getString(JPushInterface.EXTRA_EXTRA));
			
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			System.out.println("收到了通知");
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			System.out.println("用户点击打开了通知");
			Intent messageIntent = new Intent(context,MessageActivity.class);
			// The receiver's context is not an activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(messageIntent);  //打开自定义的Activity

		} else {
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}
}
