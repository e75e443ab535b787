/*
 * Builds and shows a confirmation dialog from a custom layout. The left button and the container
 * each post a Message with the caller's what code to the caller's Handler and then close the
 * dialog; the top close button only dismisses. The caller learns of a confirm only through that
 * message.
 */
package com.dordano.repayment.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordano.repayment.R;

/**
 * 布局自定义的dialog工具类
 */
public class CustomDialogUtil {

    public static void showConfirmDialog(String title, String tips, Handler handler, int what, Context context) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.custom_dialog);
        // Full width and a 0.7 background dim, set on the window's attributes before show.
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().dimAmount = 0.7f;

        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView contentView = (TextView) dialog.findViewById(R.id.dialog_content);
        TextView tvTips = (TextView) dialog.findViewById(R.id.dialog_tips);
        Button leftBtn = (Button) dialog.findViewById(R.id.dialog_left_btn);
        ImageButton closeBtn = (ImageButton) dialog.findViewById(R.id.dialog_top_btn);
        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.dialog_container);
        // A null or empty title hides the title view entirely rather than showing a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // With empty tips the content and tips views keep whatever the layout defines. Otherwise
        // tips becomes the content text, and the tips line shows a fixed notice that getting the
        // loan depends on final approval.
        if (!TextUtils.isEmpty(tips)) {
            contentView.setText(tips);
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("(是否获贷以最终审批为准)");
        }
        closeBtn.setOnClickListener(new DismissClickListener(dialog));
        leftBtn.setOnClickListener(new MessageClickListener(handler, what, dialog));
        // Same handler and what as the left button, so the caller cannot tell the two taps apart.
        container.setOnClickListener(new ContainerClickListener(handler, what, dialog));
        dialog.show();
    }
}
