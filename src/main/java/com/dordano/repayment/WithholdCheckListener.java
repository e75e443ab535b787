/*
 * Keeps ApplyWithholdActivity's running selection in step with one contract's checkbox. Checking
 * adds the contract's now_money to the total, increments the count and adds its encrypted putout
 * number. Unchecking reverses all three. The total, count and confirm-button label are then
 * refreshed.
 */
package com.dordano.repayment;

import android.widget.Button;
import android.widget.CompoundButton;

import com.dordano.repayment.api.AesUtil;
import com.dordano.repayment.bean.Contract;
import com.dordano.repayment.util.MoneyUtil;

class WithholdCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyWithholdActivity activity;
	private final Contract contract;

	WithholdCheckListener(ApplyWithholdActivity activity, Contract contract) {
		this.activity = activity;
		this.contract = contract;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Double.parseDouble throws NumberFormatException if now_money is not numeric, leaving
			// the selection unchanged.
			activity.totalRepayAmount = MoneyUtil.add(activity.totalRepayAmount, Double.parseDouble(contract.getNow_money()));
			activity.installmentCount = activity.installmentCount + 1;
			activity.contractNos.add(AesUtil.encrypt("YOUR_AES_KEY_16B", contract.getPutoutno()));
		} else {
			activity.totalRepayAmount = MoneyUtil.subtract(activity.totalRepayAmount, Double.parseDouble(contract.getNow_money()));
			activity.installmentCount = activity.installmentCount - 1;
			// The entry added on check is found for removal only if encrypting the same putout
			// number yields an equal string.
			activity.contractNos.remove(AesUtil.encrypt("YOUR_AES_KEY_16B", contract.getPutoutno()));
		}

		activity.allRepayAmountView.setText(String.valueOf(activity.totalRepayAmount));
		// Example: with two contracts selected, checking a third shows "3笔" here and "确定手动发起3笔代扣"
		// on the button.
		activity.contractAmountView.setText(activity.installmentCount + "笔");
		Button sureBtn = (Button) activity.findViewById(R.id.sure_button);
		sureBtn.setText("确定手动发起" + activity.installmentCount + "笔代扣");
	}

}
