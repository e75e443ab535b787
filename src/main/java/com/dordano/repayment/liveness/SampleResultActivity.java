/*
 * Shows the outcome of a liveness check and, for a passed check, uploads the captured frames for
 * comparison. onCreate reads the is_success extra. On success it shows a progress dialog, keeps
 * the pic_file extra and sends a POST through ResultRequest; its response and error listeners both
 * dismiss the dialog and finish the activity. On failure it shows a retry message, and a click on
 * it restarts the liveness screen. onStop cancels the tagged request and stops the queue, and
 * onRestart sends the request again.
 */
package com.dordano.repayment.liveness;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dordano.repayment.R;
import com.dordano.repayment.net.AppConfig;
import com.dordano.repayment.util.ProgressDialogUtil;

public class SampleResultActivity extends Activity implements OnClickListener {
    public static final String TAG = SampleResultActivity.class.getSimpleName();

    // ==================== UI Widgets ========================================
    private TextView resultTextView;

    private RequestQueue requestQueue;
    private StringRequest verifyRequest;

    ProgressDialog progressDialog;

    private Boolean isSuccess;
    String picFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_result);

        // ====================================
        // Initialize the UI Components
        // ====================================
        resultTextView = (TextView) findViewById(R.id.cytalinResultTextView);
        resultTextView.setOnClickListener(this);

        final Intent intent = getIntent();
        // A missing extra defaults to false, so a launch without it shows the retry text.
        isSuccess = intent.getBooleanExtra("is_success", false);
        if (isSuccess) {
            resultTextView.setVisibility(View.GONE);
            progressDialog = ProgressDialogUtil.createProgressDialog(this, "结果对比中。。。", true);
            progressDialog.show();
            picFile = intent.getStringExtra("pic_file");
            Log.d("VVVVV", "mPic_file" + picFile + "============");
            sendVerifyRequest();
        } else {
            resultTextView.setVisibility(View.VISIBLE);
            resultTextView.setText("身份认证不通过，点击重试");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void sendVerifyRequest() {
        // Each call builds a fresh queue, which onRestart relies on after onStop has stopped the
        // previous one.
        requestQueue = Volley.newRequestQueue(this);
        verifyRequest = new ResultRequest(this, Request.Method.POST, AppConfig.livenessResultUrl,
                new ResultResponseListener(this), new ResultErrorListener(this));
        // 20000 ms timeout and one retry; a backoff multiplier of 1.0 raises the retry's timeout
        // by 20000 × 1.0, to 40000 ms.
        verifyRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        // This tag is what cancelAll in onStop matches, so the two strings must stay identical.
        verifyRequest.setTag("Indentfy");
        // Add a request to RequestQueue.
        requestQueue.add(verifyRequest);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, SampleLivenessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        // requestQueue is only created on the success path, so only that path cancels and stops
        // it.
        if(isSuccess){
            requestQueue.cancelAll("Indentfy");
            requestQueue.stop();
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The upload cancelled in onStop goes again, on a new queue.
        if (isSuccess) {
            sendVerifyRequest();
        }
    }

}
