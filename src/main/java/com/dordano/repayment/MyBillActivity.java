/*
 * Fetches the instalment bill for the serial number passed in the "serialno" intent extra and
 * lists its entries. Each entry's pay date is parsed into a year and a month so the list can
 * scroll to the entry due in the current month. onCreate reads the current year and month before
 * it sends the request. A loading view shows until the response arrives.
 */
package com.dordano.repayment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordano.repayment.adapter.BillDetailAdapter;
import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.bean.MyBillDetailInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MyBillActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    private ImageView backImage;
    private TextView titleText;
    private MyBillDetailInfo billDetail;
    private BillDetailAdapter adapter;
    private String serialNo;
    private int firstIndex;
    private int lastIndex;
    private String yearString;
    private int billYear;
    private int selectIndex;
    private int billMonth;
    private String monthString;
    private int thisMonth;
    private int thisYear;
    private Calendar calendar;
    View loadingView;

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv_my_bill);
        backImage = (ImageView) findViewById(R.id.view_top_menu_left_iv);
        backImage.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.view_top_menu_title_tv);
        titleText.setText("分期明细");
        loadingView = findViewById(R.id.my_bill_loadingview);
    }

    final void handleResponse(String text) {
        loadingView.setVisibility(View.GONE);
        Gson gson = new Gson();
        billDetail = gson.fromJson(text, MyBillDetailInfo.class);
        ArrayList<MyBillDetailInfo.BillDetail> datas = billDetail.data;
        if (datas != null) {
        	
            // The year is the text before the first dash and the month is the text between the
            // first and last dash, so a month written as 07 parses to 7. If several entries fall
            // in the current month the last one wins; if none do, selectIndex keeps its previous
            // value, which is 0 on the first load.
            for (int i = 0; i < datas.size(); i++) {
                String current = datas.get(i).paydate;
                firstIndex = current.indexOf("-");
                lastIndex = current.lastIndexOf("-");
                yearString = current.substring(0, firstIndex);
                billYear = Integer.parseInt(yearString);
                monthString = current.substring(firstIndex + 1, lastIndex);
                billMonth = Integer.parseInt(monthString);
                if (thisMonth == billMonth && billYear == thisYear) {
                    selectIndex = i;
                }
            }
            adapter = new BillDetailAdapter(MyBillActivity.this, datas);
            listView.setAdapter(adapter);
            // Scrolls the list so the entry due this month comes to the top.
            listView.setSelection(selectIndex);
        }
    }

    private void loadBill() {
        requestBill();
    }

    private void requestBill() {
        loadingView.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("serialno", serialNo);
        ApiClient.get(getApplicationContext(), "appapi/payment/bill", "MyBillActivity", params,
                new BillCallback(this, this, StringRequestHandler.listener,
                        StringRequestHandler.errorListener));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_top_menu_left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_bill);
        calendar = Calendar.getInstance();
        thisYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts January as 0, so adding 1 makes it comparable with the month
        // parsed from the pay dates.
        thisMonth = calendar.get(Calendar.MONTH) + 1;
        serialNo = getIntent().getStringExtra("serialno");

        initViews();

        loadBill();
    }

    @Override
    protected void onStop() {
        // Cancels requests tagged "MyBillActivity" before the superclass stops the activity.
        AppApplication.getRequestQueue().cancelAll("MyBillActivity");
        super.onStop();
    }
}
