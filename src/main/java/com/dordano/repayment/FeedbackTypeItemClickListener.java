package com.dordano.repayment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Fills the feedback screen's choose_class field with the picked type and closes the popup list.
 */
class FeedbackTypeItemClickListener implements AdapterView.OnItemClickListener {

	final FeedbackActivity activity;

	FeedbackTypeItemClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView text = (TextView) activity.findViewById(R.id.choose_class);
		// position indexes feedbackTypes, so the popup list must show the types in that array's
		// order.
		text.setText(activity.feedbackTypes[position]);
		activity.popupWindow.dismiss();
	}

}
