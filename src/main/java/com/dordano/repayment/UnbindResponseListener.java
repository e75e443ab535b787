package com.dordano.repayment;

import android.content.Context;
import android.util.Log;

import com.dordano.repayment.api.StringRequestHandler;

class UnbindResponseListener extends StringRequestHandler {
    final PersonalSettingActivity activity;

    UnbindResponseListener(final PersonalSettingActivity settingActivity,
                           Context context, com.a.a.s.b success,
                           com.a.a.s.a_2 error) {
        super(context, success, error);
        this.activity = settingActivity;
    }

    @Override
    public void onError(com.a.a.x volleyError) {
        Log.i("PersonalSettingActivity", volleyError.getMessage());
    }

    @Override
    public void onSuccess(String response) {
        Log.i("PersonalSettingActivity", response);
    }

}
