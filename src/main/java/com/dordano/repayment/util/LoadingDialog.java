/*
 * Progress dialog that shows its message in a custom layout instead of the platform message view.
 * The text is kept in a field until onCreate inflates the layout, so setMessage works both before
 * and after the dialog is first created.
 */
package com.dordano.repayment.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dordano.repayment.R;

public class LoadingDialog extends ProgressDialog {

    private Context context;
    private CharSequence message;
    private TextView messageView;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.Theme_dialog);

        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because setContentView below attaches it; outside touches
        // are then set not to cancel.
        View contentView = inflater.inflate(R.layout.progress_dialog_layout, null);
        messageView = (TextView) contentView.findViewById(R.id.content);
        messageView.setText(message);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
    }

    @Override
    public void setMessage(CharSequence message) {
        // Stores the text for a later onCreate and updates the view directly once it exists;
        // super.setMessage is not called, so the platform message view stays unused.
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

}
