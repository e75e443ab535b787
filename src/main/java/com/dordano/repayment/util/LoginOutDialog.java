/*
 * Bottom-anchored AlertDialog for confirming or cancelling an action. The constructor only stores
 * the texts, listeners and cancelable flag; onCreate builds the whole view from them, so changing
 * those fields after creation has no effect. Button taps go through ConfirmClickListener and
 * CancelClickListener, which call the stored listeners with which 0 or 1. Neither wrapper
 * dismisses the dialog, so a listener has to dismiss it itself if needed.
 */
package com.dordano.repayment.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordano.repayment.R;

/**
 * Dialog anchored to the bottom of the screen, with optional confirm and cancel buttons. A button
 * whose text is null or empty is hidden and gets no click listener; so is a null or empty title.
 */
public class LoginOutDialog extends AlertDialog {

    private Context context;
    private String message;
    private String title;
    private String confirmText;
    private String cancelText;
    private boolean cancelable;
    private LinearLayout contentContainer;
    private View contentView;
    private TextView messageView;
    /**
     * Package-private so the click wrappers can call them.
     */
    DialogInterface.OnClickListener confirmListener;
    DialogInterface.OnClickListener cancelListener;


    public LoginOutDialog(Context context, String title, String message, String confirmText, String cancelText, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        super(context, R.style.Theme_dialog);

        this.context = context;
        this.message = message;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
        this.title = title;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置对话框底部出现
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        // Sets y to the full display height and the width to match the screen, moving the window
        // down to the bottom edge.
        windowParams.y = window.getWindowManager().getDefaultDisplay().getHeight();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(windowParams);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_personal_login_out, null);
        messageView = (TextView) contentView.findViewById(R.id.content);
        contentContainer = (LinearLayout) contentView.findViewById(R.id.dialog_content_container);
        TextView titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        titleView.setText(title);
        // setText accepts null; visibility alone decides whether the title takes space.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        LinearLayout confirmBtn = (LinearLayout) contentView.findViewById(R.id.dialog_login_out);
        LinearLayout cancelBtn = (LinearLayout) contentView.findViewById(R.id.dialog_cancel);

        messageView.setText(message);
        // For example, confirmText "Log out" with a null cancelText shows only the confirm button,
        // whose tap calls confirmListener with which 0.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setVisibility(View.VISIBLE);
            TextView confirmTextView = (TextView)contentView.findViewById(R.id.loginouttext);
            confirmTextView.setText(confirmText);
            confirmBtn.setOnClickListener(new ConfirmClickListener(this));
        } else {
            confirmBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setVisibility(View.VISIBLE);
            TextView cancelTextView = (TextView) contentView.findViewById(R.id.loginoutcanceltext);
            cancelTextView.setText(cancelText);
            cancelBtn.setOnClickListener(new CancelClickListener(this));
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        // cancelable controls cancelling with Back; outside touches never cancel, whatever the
        // flag.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
    }

    /**
     * Call only after onCreate, since messageView is assigned there; the message field is not
     * updated, so a later onCreate would show the constructor's text.
     */
    @Override
    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * Replaces the layout's content container children with the given view instead of using
     * AlertDialog's own view handling; like setMessage, it needs onCreate to have run.
     */
    @Override
    public void setView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view);
    }

    @Override
    public void show() {
        super.show();
    }

}
