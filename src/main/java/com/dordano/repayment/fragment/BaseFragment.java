/*
 * Gives fragments a reusable root view. onCreateView returns contentView when it is set and
 * otherwise asks the subclass's createView. onDestroyView then detaches that view from its parent.
 */
package com.dordano.repayment.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment
 * 
 *
 */
public abstract class BaseFragment extends Fragment {
	/**
	 * Stays null unless a subclass assigns it; the subclasses here leave it null, so each
	 * onCreateView inflates a new view.
	 */
	protected View contentView;

	public BaseFragment() {
		contentView = null;
	}


	/**
	 * When onCreateView is called, this method will be called; set the layout res here.
	 */
	protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaching matters because a view can have only one parent, and re-adding a view that is
		// still attached throws.
		if (contentView != null) {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null)
				parent.removeView(contentView);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (contentView != null)
			return contentView;
		else
			return createView(inflater, container, savedInstanceState);
	}
}
