/*
 * Shows a centred dialog with two text areas whose wording depends on a repayment status code. For
 * status 1001 the wording also depends on the number of overdue days. The constructor only stores
 * the values it is given. onCreate inflates the layout, reads the day of the month from the
 * last-failure time, sizes the window, fills in the text and then sets the content. The text views
 * exist only after onCreate, so updateMessage can run only from there.
 */
package com.dordano.repayment.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordano.repayment.R;

public class RepaymentNoticeDialog extends AlertDialog{
	private View contentView;
	private Context context;
	private TextView upTextView,downTextView;
	private String status = null;
	private String overdueDays = null;
	private String lastFailTime = null;
	private String repayDate = null;
	private String refundAmount = null;
	private String cardTail = null;
	private int startIndex,endIndex;
	private int lastFailDay;
	private boolean cancelable = true;
	/**
	 * lastFailTime is parsed in onCreate for every status, so it must contain "月" followed later
	 * by "日" with digits between them.
	 */
	public RepaymentNoticeDialog(Context context,String status,String overdueDays,String lastFailTime,String repayDate,String refundAmount,String cardTail,boolean cancelable) {
		super(context, R.style.Custom_Notice_Dialog_style);
		this.context = context;
		this.status = status;
		this.overdueDays = overdueDays;
		this.repayDate = repayDate;
		this.refundAmount = refundAmount;
		this.cardTail = cardTail;
		this.cancelable = cancelable;
		this.lastFailTime = lastFailTime;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void show() {
		super.show();
		
	}
	
	/**
	 * Codes 1000, 1003 and 1005 leave both text views empty, and so does any code not listed here.
	 * Each listed code overwrites both views.
	 */
	private void updateMessage() {
		if (status.equals("1003")) {//此状态不显示提示
			
		}else if (status.equals("1002")) {//不在当前代扣日内
			upTextView.setText("　请务必确保在"+repayDate+"前，您的代扣银行卡存有足够余额（尾号"+cardTail+""+refundAmount+"元），我司将于"+repayDate+"凌晨为您发起代扣。");
			downTextView.setText("　该APP会及时（正常为代扣日的第二天）为您推送还款结果通知。");
		}else if (status.equals("1004")) {//今天第二次代扣中	
			upTextView.setText("　我司已于今天凌晨为您发起代扣。\r\n"
					+ "　如果您已在"+repayDate+"前存入足额款项，耐心等待结果即可。\r\n"
					+ "　如果您未在"+repayDate+"前还款，请务必确保今晚24:00前，您的代扣银行卡存有足够余额（尾号为"+cardTail+""+refundAmount+"元），我司将于今晚24:00之后为您发起二次代扣。");
			downTextView.setText("　该APP会及时（正常为代扣日的第二天）为您推送还款结果通知。");
		}else if (status.equals("1000")) {//此状态不显示提示
			
		}else if (status.equals("1001")) {//代扣失败
			String lastFailText = "最近一次代扣失败时间："+lastFailTime+"";
			
				// overdueDays is parsed only for status 1001, so other statuses can pass any
				// value. Here a value that is not an integer throws NumberFormatException.
				int days = Integer.parseInt(overdueDays);
			if (days==1) {//代扣失败后的第一天
				// The second withholding is reported for the day after the failure day: a failure
				// on the 15th gives 16.
				int nextDay = lastFailDay+1;
				upTextView.setText(""+lastFailText+""+lastFailDay+"日凌晨为您发起代扣，代扣失败。\r\n"
					+ "　我司已于"+nextDay+"日凌晨为您发起二次代扣。");
				downTextView.setText("　建议您今天留意银行卡里的余额，如果没有扣到，请于明天再点击查看。");
			}else if (days==4) {//逾期四天
				upTextView.setText(""+lastFailText);
				downTextView.setText("　今天是您逾期的第四天，我司已于今天凌晨为您再次发起代扣，建议您留意银行卡里的余额，如果没有扣到，请于明天点击查看。");
			}else if (days==9) {//逾期九天
				upTextView.setText(""+lastFailText);
				downTextView.setText("　今天是您逾期的第九天，明天如果款项还没有到账，会有30元的滞纳金产生，建议您多存30元到代扣银行卡，或者今天之内手动转账到您23位指定还款账号里。");
			}else if (days==10) {//逾期十天
				upTextView.setText(""+lastFailText);
				// The red colour is set only for days 10 and 20. The other branches keep the
				// layout's colour.
				downTextView.setTextColor(Color.RED);
				downTextView.setText("　今天是您逾期的第十天，我司已于今天凌晨为您再次发起代扣，建议您留意银行卡里的余额，如果没有扣到，请于明天点击查看。");
			}else if (days==20) {//逾期二十天
				upTextView.setText(""+lastFailText);
				downTextView.setTextColor(Color.RED);
				downTextView.setText("　今天是您逾期的第20天，我司已于今日凌晨为您再次发起代扣，建议您留意银行卡里的余额，如果没有扣到，请于明天再次点击查看。");
			}else {//其他逾期天数
				upTextView.setText(""+lastFailText);
				downTextView.setText("　请点击\"发起代扣\"。务必确保在今晚24:00前，您的代扣银行卡存有足够余额（尾号为"+cardTail+""+refundAmount+
						"元），我司将于今晚24:00后为您再次发起代扣。如果您已经再次代扣，建议您留意银行卡里的余额。");
			}
		
		}else if (status.equals("1005")) {//此状态不显示提示
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_notice_dialog, null);
        //取出上下两个文本框
		upTextView = (TextView) contentView.findViewById(R.id.custom_dialog_content_up);
		downTextView = (TextView) contentView.findViewById(R.id.custom_dialog_content_down);
		// For "3月15日 02:00" the two indexes are 1 and 4, so the substring is "15" and lastFailDay
		// becomes 15.
		startIndex = lastFailTime.indexOf("月");
		endIndex = lastFailTime.indexOf("日");
		lastFailDay = Integer.parseInt(lastFailTime.substring(startIndex+1, endIndex));
		//获取对话框所在的窗体
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Window的对齐方式
        dialogWindow.setGravity(Gravity.CENTER);
        //获取屏幕宽高,并设置内容区域的宽高
        Display display = dialogWindow.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        // The window is sized from the screen: a 1920 by 1080 display gives a height of 768 and a
        // width of 756.
        lp.height = (int) (display.getHeight() * 0.4);
        lp.width = (int) (display.getWidth() * 0.7); //宽度为屏幕的70%;
        // The changed parameters take effect only when they are set back on the window.
        dialogWindow.setAttributes(lp);
        //取出文本，设进内容
        updateMessage();
        this.setCancelable(cancelable);//是否可按后退键关闭
        // Touching outside the dialog closes it even when cancelable is false.
        this.setCanceledOnTouchOutside(true);//点击外部可关闭
        this.setContentView(contentView);
	}
}
