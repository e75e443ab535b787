/*
 * Creates, without showing, a LoadingDialog with a "please wait" message when the given one is
 * empty. The cancelable flag drives both setCancelable and the Back listener; when false, Back is
 * consumed and ignored rather than passed on.
 */
package com.dordano.repayment.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * ProgressDialog 的工具类
 */
public class ProgressDialogUtil {

    /**
     * 创建加载框,Progressdialog
     *
     * @param cancelable 能不能取消 true 可取消
     */
    public static ProgressDialog createProgressDialog(
            Context context, String message, boolean cancelable) {
        // context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity)context;
        if (TextUtils.isEmpty(message)) {
            message = "请稍候...";
        }
        LoadingDialog progressDialog = new LoadingDialog(context, message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnKeyListener(new BackKeyListener(cancelable));
        return progressDialog;
    }
}
