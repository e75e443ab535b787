/*
 * Opens MyBillActivity for the contract tapped in MyContractsActivity's list and passes that
 * contract's serial number as the "serialno" extra.
 */
package com.dordano.repayment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordano.repayment.bean.MyContractsInfo;

import java.util.ArrayList;

class ContractItemClickListener implements AdapterView.OnItemClickListener {

	final MyContractsActivity activity;
	private final ArrayList<MyContractsInfo.ContractBean> contracts;

	ContractItemClickListener(MyContractsActivity activity, ArrayList<MyContractsInfo.ContractBean> contracts) {
		this.activity = activity;
		this.contracts = contracts;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.getBaseContext(), MyBillActivity.class);
		// The tapped position indexes straight into the list given at construction. That list must
		// match the adapter's row order, and a position past its end throws
		// IndexOutOfBoundsException.
		MyContractsInfo.ContractBean item = contracts.get(position);
		intent.putExtra("serialno", item.serialno);
		activity.startActivity(intent);
	}

}
