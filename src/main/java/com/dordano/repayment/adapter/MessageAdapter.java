/*
 * Lists notification messages as rows showing a logo, the message text and its send time. A
 * showDetail flag, set by default or through setData, decides on each bind whether the detail view
 * is visible. It also decides whether clicks on the topic and the detail reach the single
 * MessageAdapterListener callback. The click listeners read showDetail and callback from this
 * adapter when the click happens, so later changes to either take effect without a rebind.
 */
package com.dordano.repayment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordano.repayment.R;
import com.dordano.repayment.bean.MessageInfoBean;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-visible so that TopicClickListener can check it when a click arrives.
     */
    boolean showDetail = true;
    MessageAdapterListener callback;


    public void setCallback(MessageAdapterListener callback) {
        this.callback = callback;
    }

    public interface MessageAdapterListener {
        void onMessageClick();
    }

    /**
     * Replaces the list and the flag but does not call notifyDataSetChanged, so rows refresh only
     * when that is triggered elsewhere.
     */
    public void setData(ArrayList<MessageInfoBean.DataBean> messages, boolean showDetail) {
        this.messages = messages;
        this.showDetail = showDetail;
    }

    private ArrayList<MessageInfoBean.DataBean> messages;

    public MessageAdapter(Context context, ArrayList<MessageInfoBean.DataBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return messages != null ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.message_item, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.message_logo);
            holder.topic = (TextView) convertView.findViewById(R.id.message_topic);
            holder.time = (TextView) convertView.findViewById(R.id.message_time);
            holder.detail = (TextView) convertView.findViewById(R.id.message_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageInfoBean.DataBean dataBean = messages.get(position);
        holder.time.setText(dataBean.sendtime);
        holder.topic.setText(dataBean.message);
        // New listeners are attached on every bind in detail mode. In the other mode, recycled
        // rows keep their old listeners. TopicClickListener therefore rechecks showDetail, and the
        // detail view is hidden, because an invisible view receives no clicks.
        if (showDetail) {
            holder.logo.setBackgroundResource(R.drawable.huankuantongzhi_laba_tb);
            holder.detail.setVisibility(View.VISIBLE);
            holder.topic.setOnClickListener(new TopicClickListener(this));
            holder.detail.setOnClickListener(new DetailClickListener(this));
        } else {
            holder.logo.setBackgroundResource(R.drawable.huankuantongzhi_laba_tb);
            holder.detail.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView logo;
        public TextView topic;
        public TextView time;
        public TextView detail;
    }
}
