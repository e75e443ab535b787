package com.dordano.repayment;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Receives the push SDK's tag/alias result for LoginActivity. Only the response code is logged;
 * the alias and tags are ignored.
 */
class PushAliasCallback implements TagAliasCallback {
	final LoginActivity activity;

	PushAliasCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
		Log.d("DDDDD", "=======" + responseCode);
	}

}
