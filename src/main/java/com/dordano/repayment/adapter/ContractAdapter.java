/*
 * Shows a list of contracts as ListView rows built from bill_item, one row per contract. getView
 * builds or reuses a row and caches its views in a ViewHolder tag. It then writes the installment
 * kind, product text, down payment, financed amount and status from the contract at that position.
 * The list is held by reference, and getCount and getItem treat a null or empty list as having no
 * rows.
 */
package com.dordano.repayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordano.repayment.R;
import com.dordano.repayment.bean.MyContractsInfo;

import java.util.ArrayList;

public class ContractAdapter extends BaseAdapter {
    private Context context = null;
    private ArrayList<MyContractsInfo.ContractBean> contracts = null;
    /**
     * Overwritten by every getView call with the current contract's subproducttype, so it holds no
     * per-row state.
     */
    private int subProductType;

    public ContractAdapter(Context context, ArrayList<MyContractsInfo.ContractBean> contracts) {
        super();
        this.context = context;
        this.contracts = contracts;
    }

    @Override
    public int getCount() {
        return (contracts != null && contracts.size()>0) ? contracts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (contracts != null && contracts.size()>0) ? contracts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing parent with attachToRoot false applies bill_item's layout params without
            // adding the row to the parent; the ListView adds it itself.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.bill_item, parent, false);
            viewHolder.loanType = (TextView) convertView
                    .findViewById(R.id.tv_loan_type);
            viewHolder.installmentPlan = (TextView) convertView
                    .findViewById(R.id.tv_xiaofei_fenqi);
            viewHolder.installmentAmount = (TextView) convertView
                    .findViewById(R.id.tv_imstallments);
            viewHolder.productName = (TextView) convertView
                    .findViewById(R.id.tv_pro);
            viewHolder.installmentLabel = (TextView) convertView
                    .findViewById(R.id.tv_imstallments_2);
            viewHolder.repayStatus = (TextView) convertView
                    .findViewById(R.id.tv_status_repay);
            //首付
            viewHolder.firstPayAmount = (TextView) convertView.findViewById(R.id.tv_first_pay);
            viewHolder.firstPayLabel = (TextView) convertView.findViewById(R.id.tv_first_pay_2);
            viewHolder.forwardIcon = (ImageView) convertView.findViewById(R.id.iv_bill_forward);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        MyContractsInfo.ContractBean contractBean = contracts.get(position);
        // A null contract leaves the row's views as they were, so a recycled row keeps the
        // previous contract's text.
        if (null != contractBean) {
            subProductType = contractBean.subproducttype;
            // Only 0 and 1 set a label. Any other value leaves installmentPlan untouched, so a
            // recycled row keeps the label it showed before.
            if (subProductType == 0) {//消费分期
                viewHolder.installmentPlan.setText("消费分期");
            } else if (subProductType == 1) {//现金分期
                viewHolder.installmentPlan.setText("现金分期");
            }
            viewHolder.productName.setText(contractBean.brandtrype + "" + contractBean.serialno);
            // Amounts sit between the yuan sign and 元 with no formatting, so a totalsum1 of 1500
            // shows as ￥1500元.
            viewHolder.firstPayAmount.setText("￥" + contractBean.totalsum1 + "元");
            // The fixed labels are rewritten on every bind, together with the amounts.
            viewHolder.firstPayLabel.setText("首付");
            viewHolder.installmentAmount.setText("￥" + contractBean.businesssum + "元");
            viewHolder.installmentLabel.setText("分期");
            viewHolder.repayStatus.setText(contractBean.status);
        }
        return convertView;
    }

    class ViewHolder {
        TextView loanType;
        TextView installmentPlan;
        TextView installmentAmount;
        TextView productName;
        TextView installmentLabel;
        TextView repayStatus;
        TextView firstPayAmount;
        TextView firstPayLabel;
        ImageView forwardIcon;
    }

}
