/*
 * Receives the reply to the unbind request from PersonalSettingActivity. Success and error each
 * write one info log entry under the settings screen's tag, so the user sees nothing and no state
 * changes.
 */
package com.dordano.repayment;

import android.content.Context;
import android.util.Log;

import com.dordano.repayment.api.StringRequestHandler;

class UnbindResponseListener extends StringRequestHandler {
    final PersonalSettingActivity activity;

    UnbindResponseListener(final PersonalSettingActivity settingActivity,
                           Context context, com.android.volley.Response.Listener success,
                           com.android.volley.Response.ErrorListener error) {
        super(context, success, error);
        this.activity = settingActivity;
    }

    @Override
    public void onError(com.android.volley.VolleyError volleyError) {
        Log.i("PersonalSettingActivity", volleyError.toString());
    }

    @Override
    public void onSuccess(String response) {
        Log.i("PersonalSettingActivity", response);
    }

}
