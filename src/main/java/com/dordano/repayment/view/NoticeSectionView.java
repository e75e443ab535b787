/*
 * Two-tab selector. The left and right child views act as tabs: a click selects the clicked one,
 * clears the other and notifies an optional TabSelectionListener. The left tab starts selected,
 * and only the two-argument constructor inflates and wires the tabs.
 */
package com.dordano.repayment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.dordano.repayment.R;

public class NoticeSectionView extends LinearLayout implements OnClickListener{
	
	Context context;
	
	private View leftView;
	private View rightView;
	
	TabSelectionListener listener;
	
	public NoticeSectionView(Context context) {
		super(context);
	}
	
	public NoticeSectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View.inflate(context, R.layout.notice_section_view, this);
		initViews();
		setClickListeners();
	}
	
	private void initViews() {
		leftView = findViewById(R.id.notice_sv_left);
		rightView = findViewById(R.id.notice_sv_right);
		// The selection is set without calling the listener, so the initial left state is never
		// reported.
		leftView.setSelected(true);
	}
	
	private void setClickListeners() {
		leftView.setOnClickListener(this);
		rightView.setOnClickListener(this);
	}
	
	/**
	 * Disabled views receive no clicks, so this stops both tab changes and listener calls.
	 */
	public void setEnable(boolean enabled) {
		leftView.setEnabled(enabled);
		rightView.setEnabled(enabled);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.notice_sv_left:
			leftView.setSelected(true);
			rightView.setSelected(false);
			if (listener != null) {
				listener.onLeftSelected();
			}
			break;
		case R.id.notice_sv_right:
			leftView.setSelected(false);
			rightView.setSelected(true);
			if (listener != null) {
				listener.onRightSelected();
			}
			break;
		default:
			break;
		}
	}
	
	public void setOnSelectedListener(TabSelectionListener listener) {
		this.listener = listener;
	}
	
	/** 切换选项的接口 */
	public interface TabSelectionListener {
		void onLeftSelected();
		void onRightSelected();
	}
}
