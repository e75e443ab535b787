/*
 * Renders a repayment bill card from a LoginDataBean. Only the two-argument constructor inflates
 * the layout, binds the views and sets the detail click listener. setLoginData rebuilds that
 * content and reads pay_status. For every code except 1006 it derives payMonth from paydate, then
 * calls one state method. The state methods write text and visibility into the bound views and
 * read loginData and payMonth, so those fields must be set before any of them runs.
 */
package com.dordano.repayment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordano.repayment.R;
import com.dordano.repayment.bean.LoginDataBean;

/**
 * Home-page bill card. setLoginData picks one of the layouts below from the pay_status code. Each
 * show method only changes the views it names, and setLoginData first inflates the layout afresh,
 * so no state keeps what a previous call hid or changed.
 */
public class CustomNoticeView extends LinearLayout  {
    
	Context context;
	LoginDataBean loginData;
	
	String payStatus;
	String payMonth;
    /**
     * Inflates nothing and stores no context; only the two-argument constructor prepares the
     * card's views.
     */
    public CustomNoticeView(Context context) {
		super(context);
    }
    
    public CustomNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this view as the root attaches the layout's children to it, so
        // findViewById in bindViews can find them.
        View.inflate(context, R.layout.custom_notice_view, this);
        bindViews();
        setDetailClickListener();
    }
    
    @SuppressLint("NewApi")
    public CustomNoticeView(Context context, AttributeSet attrs, int defStyle) {
        // Like the one-argument constructor, this one prepares no views and stores no context.
        super(context, attrs, defStyle);
    }

    /** 绑定view */
    private TextView monthTitleText;// 月份标题
    private TextView statusText;// 状态 已逾期 已结清 还款成功 待还款 还款日 ,以此类推....
    private TextView customerNameText;// 用户姓名
    private TextView contractNumberText;// 合同信息栏
    private TextView shouldPayText;// 应还款金额
    private TextView shouldPayPreText;// 应还款前缀
    private TextView actualPayText;// 实还款金额
    private TextView overdueMoneyText;//滞纳金
    private TextView zhinajinText;//滞纳金的文字
    private TextView overdueDayText;// 逾期天数
    private TextView detailText;// 代扣金额及详情
    private View dividerView;// 分割线
    
    private LinearLayout shouldPayContainer, actualPayContainer, zhinajinContainer,overdueContainer, layoutContainer;//应还 实还 滞纳金 逾期 布局
    
    /**
     * Caches the children by id; it must run after every inflation, because setLoginData discards
     * the old child views.
     */
    private void bindViews() {
        monthTitleText = (TextView)findViewById(R.id.home_notice_title_month);
        statusText = (TextView)findViewById(R.id.home_notice_title_status);
        customerNameText = (TextView)findViewById(R.id.home_notice_customname);
        contractNumberText = (TextView)findViewById(R.id.home_notice_contractnumber);
        shouldPayText = (TextView)findViewById(R.id.home_notice_content_shouldpaymoney);
        shouldPayPreText = (TextView)findViewById(R.id.home_notice_content_shouldpaymoney_pre);
        actualPayText = (TextView)findViewById(R.id.home_notice_content_actualpaymoney);
        overdueMoneyText = (TextView)findViewById(R.id.home_notice_content_overduemoney);
        zhinajinText = (TextView)findViewById(R.id.home_notice_content_zhinajin);
        overdueDayText = (TextView)findViewById(R.id.home_notice_content_overdueday);
        detailText = (TextView)findViewById(R.id.home_notice_content_daikoudetail);
        dividerView = findViewById(R.id.fragment_home_divide);
        
        shouldPayContainer = (LinearLayout)findViewById(R.id.fragment_home_shouldpay_container);
        actualPayContainer = (LinearLayout)findViewById(R.id.fragment_home_actualpay_container);
        zhinajinContainer = (LinearLayout)findViewById(R.id.fragment_home_zhinajin_container);
        overdueContainer = (LinearLayout)findViewById(R.id.fragment_home_overdue_container);
        layoutContainer = (LinearLayout)findViewById(R.id.fragment_home_layout_container);
    }

    /** 业务逻辑 根据对应的payStatus进行页面设计 */
    //未绑定时
    private void showUnbound() {
    	monthTitleText.setText("您本月账单详情");
    	statusText.setVisibility(View.GONE);
    	customerNameText.setText("　尊敬的客户，您好。");
    	contractNumberText.setVisibility(View.GONE);
    	// Keeps the should-pay row but hides its prefix, and reuses its amount text to show the
    	// bind prompt.
    	shouldPayPreText.setVisibility(View.GONE);
    	shouldPayText.setText("　请绑定，即可体验更多功能。");
    	actualPayContainer.setVisibility(View.GONE);
    	zhinajinContainer.setVisibility(View.GONE);
    	overdueContainer.setVisibility(View.GONE);
    	detailText.setVisibility(View.GONE);
    	dividerView.setVisibility(View.GONE);
	}
    
    //无还款信息时
    private void showNoDebtState() {
    	monthTitleText.setText("您本月账单详情");
    	statusText.setVisibility(View.GONE);
    	customerNameText.setText("　尊敬的客户，您当前无还款信息");
    	contractNumberText.setVisibility(View.GONE);
    	// Unlike the unbound card, the whole should-pay row is hidden here.
    	shouldPayContainer.setVisibility(View.GONE);
    	actualPayContainer.setVisibility(View.GONE);
    	zhinajinContainer.setVisibility(View.GONE);
    	overdueContainer.setVisibility(View.GONE);
    	detailText.setVisibility(View.GONE);
    	dividerView.setVisibility(View.GONE);
	}
    
    /**
     * The late-fee row is reused to show the actually repaid amount. Rows are set INVISIBLE rather
     * than GONE so they keep their space. The detail line is made non-clickable, overriding the
     * listener set with the layout.
     */
    private void showSettled() {
    	monthTitleText.setText(payMonth);
    	statusText.setText("还款成功");
    	customerNameText.setText("尊敬的"+ loginData.getCustomername()+"，");
    	contractNumberText.setText("您"+payMonth+"还款成功");
    	shouldPayText.setText(loginData.getPayprincipalamt() + "元");
    	zhinajinText.setText("实还款额：");
    	overdueMoneyText.setText(loginData.getActualpayprincipalamt() + "元");
    	// Red is set only in this state; because every setLoginData call inflates a fresh layout,
    	// other states show the layout's own color.
    	detailText.setTextColor(Color.RED);
    	detailText.setText("您的合同已结清，祝您生活愉快！");
    	detailText.setClickable(false);
    	actualPayContainer.setVisibility(View.INVISIBLE);
    	overdueContainer.setVisibility(View.INVISIBLE);
    	dividerView.setVisibility(View.INVISIBLE);
    	
	}
    
    /**
     * Fills every amount row with the server's figures. Visibility stays as the fresh layout sets
     * it, and the detail line keeps its click listener.
     */
    private void showOverdue() {
    	monthTitleText.setText(payMonth);
    	statusText.setText("已逾期");
    	customerNameText.setText("尊敬的"+ loginData.getCustomername()+"，");
    	contractNumberText.setText("您有"+loginData.getOversum()+"笔逾期款项");
    	shouldPayText.setText(loginData.getPayprincipalamt() + "元");
    	actualPayText.setText(loginData.getActualpayprincipalamt() + "元");
    	overdueMoneyText.setText(loginData.getLatefee() + "元");
    	overdueDayText.setText(loginData.getOd() + "天");
	}
    
    /**
     * Makes the same layout changes as the settled card, with the late-fee row reused for the
     * repaid amount. The detail line shows the next pay date instead of the closing message and
     * keeps the layout's text color.
     */
    private void showRepaidNextDate() {
    	monthTitleText.setText(payMonth);
    	statusText.setText("还款成功");
    	customerNameText.setText("尊敬的"+ loginData.getCustomername()+"，");
    	contractNumberText.setText("您"+ payMonth+"还款成功");
    	shouldPayText.setText(loginData.getPayprincipalamt() + "元");
    	zhinajinText.setText("实还款额:");
    	overdueMoneyText.setText(loginData.getActualpayprincipalamt() + "元");
    	detailText.setText("下期还款日：" + loginData.getNextpaydate());
    	detailText.setClickable(false);
    	actualPayContainer.setVisibility(View.INVISIBLE);
    	overdueContainer.setVisibility(View.INVISIBLE);
    	dividerView.setVisibility(View.INVISIBLE);
	}
    
    private void showDueToday() {
    	// Unlike payMonth, the title is the first two characters of plusdate, without 月; for
    	// example "12月05日" gives "12". A plusdate shorter than two characters makes substring
    	// throw.
    	monthTitleText.setText(loginData.getPlusdate().substring(0, 2));
    	statusText.setText("还款日");
    	customerNameText.setText("尊敬的"+ loginData.getCustomername()+"，");
    	contractNumberText.setText("今天是您的还款日");
    	shouldPayText.setText(loginData.getPayprincipalamt() + "元");
    	actualPayText.setText(loginData.getActualpayprincipalamt() + "元");
    	overdueMoneyText.setText(loginData.getLatefee() + "元");
    	overdueDayText.setText(loginData.getOd() + "天");
	}
    
    /**
     * Only the amount due comes from loginData; repaid amount, late fee and overdue days are fixed
     * at zero.
     */
    private void showPendingRepayment() {
    	monthTitleText.setText(payMonth);
    	statusText.setText("待还款");
    	customerNameText.setText("尊敬的"+ loginData.getCustomername()+"，");
    	contractNumberText.setText("您有"+loginData.getOversum()+"笔待还款");
    	shouldPayText.setText(loginData.getPayprincipalamt() + "元");
    	actualPayText.setText("0元");
    	overdueMoneyText.setText("0元");
    	overdueDayText.setText("0天");
	}
    
    /**
     * Hides every row except the title and greeting, as the no-debt card does, but with a
     * different hint text.
     */
    private void showInfoHint() {
    	monthTitleText.setText("还款信息全在这里");
    	statusText.setVisibility(View.GONE);
    	customerNameText.setText("　尊敬的客户，请您在还款日前三天查看您的还款信息");
    	contractNumberText.setVisibility(View.GONE);
    	shouldPayContainer.setVisibility(View.GONE);
    	actualPayContainer.setVisibility(View.GONE);
    	zhinajinContainer.setVisibility(View.GONE);
    	overdueContainer.setVisibility(View.GONE);
    	detailText.setVisibility(View.GONE);
    	dividerView.setVisibility(View.GONE);
	}
    
    //设置代扣金额、查看详情点击事件
    private void setDetailClickListener() {
    	// Registered with each inflation, and stays even after a state turns clicks off.
    	detailText.setOnClickListener(new NoticeClickListener(this));
	}

	/**
	 * A null loginData shows the unbound card. Otherwise pay_status must be non-null. An unknown
	 * code runs no show method and leaves the card as the layout has it.
	 */
	public void setLoginData(LoginDataBean loginData) {
		// Kept in a field for the show methods, which read it after this method picks a state.
		this.loginData = loginData;
		// Clearing the children before inflating again keeps layouts from stacking up across
		// calls.
		removeAllViews();
		View.inflate(context, R.layout.custom_notice_view, this);
		bindViews();
		setDetailClickListener();
		if (loginData == null) {
			showUnbound();
		}else {
			payStatus = loginData.getPay_status();
			// Every code except 1006 needs a paydate here, including 1003, even though
			// showInfoHint never uses payMonth.
			if (!payStatus.equals("1006")) {
				// Taking the substring up to one past the index of 月 keeps the month with its
				// character; for example "3月15日" gives "3月".
				int monthIndex = loginData.getPaydate().indexOf("月");
				payMonth = loginData.getPaydate().substring(0, monthIndex+1);
			}
			if (payStatus.equals("1003")) {
				showInfoHint();
			}else if (payStatus.equals("1002")) {
				showPendingRepayment();
			}else if (payStatus.equals("1004")) {
				showDueToday();
			}else if (payStatus.equals("1000")) {
				showRepaidNextDate();
			}else if (payStatus.equals("1001")) {
				showOverdue();
			}else if (payStatus.equals("1005")) {
				showSettled();
			}else if (payStatus.equals("1006")) {
				showNoDebtState();
			}
		}
	}
    
	
}
