/*
 * Supplies a ViewPager with three fixed pages, home, cash installments and recommendations, all
 * created once in the constructor in that order.
 */
package com.dordano.repayment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dordano.repayment.fragment.CashInstallmentsFragment;
import com.dordano.repayment.fragment.HomeFragment;
import com.dordano.repayment.fragment.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments = new ArrayList<>();

	public MainPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
		fragments.add(new HomeFragment());
		fragments.add(new CashInstallmentsFragment());
		fragments.add(new RecommendFragment());
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the prebuilt instance for positions 0 to 2; any other position throws
		// IndexOutOfBoundsException.
		return fragments.get(position);
	}

}
