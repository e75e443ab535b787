/*
 * Runs the parent activity's liveness detection and moves on once it ends. A failed start opens
 * the result screen with is_success false. A detection success or failure posts a result runnable
 * to run one second later, and a success first keeps the verification package as Base64 text.
 */
package com.dordano.repayment.liveness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;

/**
* 活体检测界面
*/
public class SampleLivenessActivity extends LivenessDetectionMainActivity{

	/**
	 * 日志TAG
	 */
	public static final String TAG = SampleLivenessActivity.class.getSimpleName();

	String encodedFrames;

	/**
	 * 启动下一页
	 * @param intent
	 */
	final void startResult(Intent intent) {
		// Finishing right after starting keeps this screen off the back stack.
		startActivity(intent);
		finish();
	}

	private Handler handler;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before the content view is set, so it runs ahead of the
		// parent's onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		handler = new Handler();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onInitializeFail(Throwable t) {
		super.onInitializeFail(t);
		Log.e(TAG, "无法初始化活体检测...", t);
		Toast.makeText(this, "无法初始化活体检测", Toast.LENGTH_LONG).show();
		Intent intent = new Intent(SampleLivenessActivity.this, SampleResultActivity.class);
		intent.putExtra("is_success", false);
		startResult(intent);
	}

	@Override
	public void onInitializeSucc() {
	super.onInitializeSucc();
		super.startLivenessDetection();
	}

	@Override
	public void onLivenessFail(int reason, LivenessDetectionFrames frames) {
		super.onLivenessFail(reason, frames);
		handler.postDelayed(new FailureResultRunnable(this), 1000);
	}

	@Override
	public void onLivenessSuccess(LivenessDetectionFrames frames) {
		super.onLivenessSuccess(frames);
		// NO_WRAP keeps the text on one line. The field is set before the runnable is posted.
		encodedFrames = Base64.encodeToString(frames.verificationPackageFull, Base64.NO_WRAP);
		handler.postDelayed(new SuccessResultRunnable(this), 1000);
	}

}
