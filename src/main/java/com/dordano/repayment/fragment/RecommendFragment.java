/*
 * Shows a fixed recommendation layout with no data or listeners; it only supplies the inflated
 * view to BaseFragment.
 */
package com.dordano.repayment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordano.repayment.R;

/**
 * 推荐Fragment
 */
public class RecommendFragment extends BaseFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, and a new view each time because contentView stays null.
		return inflater.inflate(R.layout.fragment_recommed, null);
	}
}
