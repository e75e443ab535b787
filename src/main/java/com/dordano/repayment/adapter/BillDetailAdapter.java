/*
 * Binds a list of bill installment records to ListView rows, one row per record. getView inflates
 * item_mybill_detail only for a new row and caches its TextViews in a ViewHolder stored as the
 * view's tag. It then fills those views from the record at that position and masks the repayment
 * account. A null list yields zero rows.
 */
package com.dordano.repayment.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordano.repayment.R;
import com.dordano.repayment.bean.MyBillDetailInfo;

import java.util.ArrayList;

public class BillDetailAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so the caller's later changes appear once
     * notifyDataSetChanged runs.
     */
    private ArrayList<MyBillDetailInfo.BillDetail> items;
    private Context context;
    /**
     * Scratch values reused by every getView call. Each call writes all three before reading them,
     * so they carry nothing from one row to the next.
     */
    private String account, accountPrefix, accountSuffix;

    public BillDetailAdapter(Context context, ArrayList<MyBillDetailInfo.BillDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Only a new row pays for inflation and findViewById. A recycled row reuses the holder
        // tagged on it here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_mybill_detail, null);
            holder.seqId = (TextView) convertView.findViewById(R.id.item_mybill_detail_seqid);
            holder.payDate = (TextView) convertView.findViewById(R.id.item_mybill_detail_paydate);
            holder.actualTotalAmt = (TextView) convertView.findViewById(R.id.item_mybill_detail_actualtotalamt);
            holder.totalAmt = (TextView) convertView.findViewById(R.id.item_mybill_detail_totalamt);
            holder.overdueAmt = (TextView) convertView.findViewById(R.id.item_mybill_detail_overdueamt);
            holder.payWay = (TextView) convertView.findViewById(R.id.item_mybill_detail_payway_repayway);
            holder.payStatus = (TextView) convertView.findViewById(R.id.item_mybill_detail_paystatus);
            holder.cardNumber = (TextView) convertView.findViewById(R.id.item_mybill_detail_cardnumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyBillDetailInfo.BillDetail item = items.get(position);
        if (item != null) {
            // Wraps the sequence number in fixed text, so seqid 3 shows as 第3期.
            holder.seqId.setText("第" + item.seqid + "期");
            holder.payDate.setText(item.paydate);
            holder.actualTotalAmt.setText(item.actualtotalamt);
            holder.totalAmt.setText(item.totalamt);
            holder.overdueAmt.setText(item.overdueamt);
            Log.d("VVVVVV", String.valueOf(item.overdueamt));
            holder.payWay.setText(item.repayway);
            holder.payStatus.setText(item.status);
            // A null account becomes empty, so the substring calls below never see null.
            account = item.replaceaccount == null ? "" : item.replaceaccount;
            // Math.min and Math.max keep both substrings in range for short accounts, and for
            // accounts of under eight characters the prefix and suffix overlap.
            accountPrefix = account.substring(0, Math.min(4, account.length()));
            accountSuffix = account.substring(Math.max(0, account.length() - 4));


            // For example, 1234567890 shows as 1234******7890, 12 shows as 12******12, and an
            // empty account shows as just ******.
            holder.cardNumber.setText(accountPrefix + "******" + accountSuffix);
        } else {
            convertView = null;
        }
        return convertView;
    }

    class ViewHolder {
        public TextView seqId;
        public TextView payDate;
        public TextView actualTotalAmt;
        public TextView totalAmt;
        public TextView overdueAmt;
        public TextView payWay;
        public TextView payStatus;
        public TextView cardNumber;
    }
}
