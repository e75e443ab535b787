/*
 * Requests the instalment contracts for the customer id stored in LoginStatusPrefs and lists them
 * when the response arrives. Row taps go to a listener that holds the same contract list as the
 * adapter, so each position maps to the same entry in both. A loading view shows from request to
 * response, and stopping the activity cancels the request.
 */
package com.dordano.repayment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordano.repayment.adapter.ContractAdapter;
import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.bean.MyContractsInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyContractsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleText;
    private MyContractsInfo contractsInfo;
    private ListView listView = null;
    private ContractAdapter adapter = null;
    Context context;
    private String contractType = "3";
    View loadingView;

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv_my_contracts);
        backImage = (ImageView) findViewById(R.id.view_top_menu_left_iv);
        backImage.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.view_top_menu_title_tv);
        titleText.setText("我的分期");
        loadingView = findViewById(R.id.my_contracts_loadingview);
    }

    final void handleResponse(String text) {
        loadingView.setVisibility(View.GONE);
        Gson gson = new Gson();
        contractsInfo = gson.fromJson(text, MyContractsInfo.class);
        ArrayList<MyContractsInfo.ContractBean> contracts = contractsInfo.data;
        // With no data array the list stays empty and gets no click listener; the loading view has
        // already been hidden.
        if (contracts != null) {
            adapter = new ContractAdapter(MyContractsActivity.this, contracts);
            listView.setAdapter(adapter);
            // Passing the same list object keeps the listener and the adapter in step.
            listView.setOnItemClickListener(new ContractItemClickListener(MyContractsActivity.this, contracts));
        }
    }

    private void loadContracts() {
        requestContracts();
    }

    private void requestContracts() {
        loadingView.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        // Uses the customer id that LoginActivity saves after a successful bind.
        params.put("customerid", LoginStatusPrefs.getCustomerId(getApplicationContext()));
        ApiClient.get(getApplicationContext(), "appapi/payment/con", "MyContractsActivity", params,
                new ContractsCallback(this, this, StringRequestHandler.listener,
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
        setContentView(R.layout.activity_my_contracts);

        context = this;

        initViews();

        loadContracts();
    }

    @Override
    protected void onStop() {
        // Cancels requests tagged "MyContractsActivity" so a late response does not reach a
        // stopped screen.
        AppApplication.getRequestQueue().cancelAll("MyContractsActivity");
        super.onStop();
    }
}
