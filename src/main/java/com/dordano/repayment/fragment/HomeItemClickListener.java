/*
 * Routes taps on the home grid. A logged-out user is always sent to the login screen, taps are
 * ignored while the global pay status is "1006", and otherwise the tapped position picks what to
 * open. Positions follow the order of the home grid adapter's labels, 0 to 5.
 */
package com.dordano.repayment.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordano.repayment.ActivityWebViewActivity;
import com.dordano.repayment.LoginActivity;
import com.dordano.repayment.MyContractsActivity;
import com.dordano.repayment.MyCreditsActivity;
import com.dordano.repayment.PersonalCenterActivity;
import com.dordano.repayment.WebViewBorrowMoneyActivity;
import com.dordano.repayment.api.AppGlobals;
import com.dordano.repayment.util.LoginStatusPrefs;

/**
 * 点击图标项进入对应的次级页面
 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFragment fragment;

    HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        //使用跳转意图
        Intent intent = null;
        // The login check comes before the pay status check, so a logged-out user still reaches
        // the login screen while the status is "1006".
        if (!fragment.isLoggedIn()) {
            intent = new Intent(fragment.context, LoginActivity.class);
            fragment.startActivity(intent);
            return;
        }
        // 状态为 1006 时不响应点击
        if(AppGlobals.payStatus.equals("1006")){
            return;
        }
        // Position 3 opens nothing here; it passes the stored customer id to the fragment's
        // requestDaikou and leaves intent null. A position outside 0 to 5 also leaves intent null,
        // and the null check below then skips startActivity.
        switch (pos) {
            case 0:
                intent = new Intent(fragment.getActivity(), MyContractsActivity.class);
                break;
            case 1:
                intent =new Intent(fragment.getActivity(), MyCreditsActivity.class);
                break;
            case 2:
                intent = new Intent(fragment.getActivity(),ActivityWebViewActivity.class);
                intent.putExtra("URL_KEY","http://help.example/tips/stageapp");
                intent.putExtra("URL_TITLE","常见问题");
                break;
            case 5:
                intent = new Intent(fragment.getActivity(),PersonalCenterActivity.class);
                break;
            case 3:
                fragment.requestDaikou(LoginStatusPrefs.getCustomerId(fragment.getActivity()));
                break;
            case 4:
                intent = new Intent(fragment.getActivity(), WebViewBorrowMoneyActivity.class);
                break;
        }
        if (null != intent)
            fragment.startActivity(intent);
    }

}
