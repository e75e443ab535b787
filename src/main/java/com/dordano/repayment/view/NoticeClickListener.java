/*
 * Shows a repayment notice dialog when the notice view is clicked. The dialog's text is built from
 * the view's login data: the status, overdue days, dates, the last four characters of the account
 * and the unpaid principal.
 */
package com.dordano.repayment.view;

import android.view.View;

import java.text.DecimalFormat;

class NoticeClickListener implements View.OnClickListener{
	final CustomNoticeView view;
	private int accountLength;
	private String cardTail;
	private float duePrincipal;
	private float paidPrincipal;
	NoticeClickListener(CustomNoticeView view){
		this.view = view;
	} 
	@Override
	public void onClick(View v) {
		accountLength = view.loginData.getReplaceaccount().length();
		// The account string must have at least four characters, because the substring starts four
		// characters before its end.
		cardTail = view.loginData.getReplaceaccount().substring(accountLength-4);
		duePrincipal = Float.parseFloat(view.loginData.getPayprincipalamt());
		paidPrincipal = Float.parseFloat(view.loginData.getActualpayprincipalamt());
		// Unpaid principal is the due amount minus the paid amount, formatted with two decimals:
		// 1500.5 due and 500 paid gives "1000.50".
		String refundAmount = new DecimalFormat(".00").format(duePrincipal-paidPrincipal);
		RepaymentNoticeDialog dialog = new RepaymentNoticeDialog(view.context, view.loginData.getPay_status(), 
				view.loginData.getOd(),view.loginData.getPlusdate(),view.loginData.getPaydate(),
				refundAmount, cardTail,true);
		dialog.show();
	}

}
