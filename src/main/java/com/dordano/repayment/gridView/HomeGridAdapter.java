/*
 * Supplies the six home grid cells, each made of an icon and a label taken by position from two
 * parallel arrays. The item count comes from the label array. Each cell is inflated only when no
 * recycled view is given, and its child views are fetched through the tag cache in ViewHolder.
 */
package com.dordano.repayment.gridView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordano.repayment.R;

/**
 * 首页功能图标设置类
 */
public class HomeGridAdapter extends BaseAdapter {

    // 定义Context
    private Context context;
    // 图片ID
    public int[] icons = {R.drawable.homepage_my_repay_icon,
            R.drawable.homepage_my_credit_icon, R.drawable.homepage_common_problem_icon,
            R.drawable.homepage_apply_repay_icon, R.drawable.homepage_borrow_money_icon,R.drawable.homepage_gird_personal_center_icon};
    // 图片ID对应的文字
    public String[] labels = {"我的分期", "我的信用", "常见问题", "发起代扣", "我要借钱", "个人中心"};

    public HomeGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count follows labels, so icons must hold at least as many entries; otherwise getView
        // fails with an out-of-range index.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // No data object backs a cell, so callers get null and must work from the position, which
        // getItemId returns.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // 获得grid_item布局文件的视图
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
        }

        // 获得grid_item布局文件中的每一个控件
        TextView tv = ViewHolder.findView(convertView, R.id.tv_item);
        ImageView iv = ViewHolder.findView(convertView, R.id.iv_item);
        // 给ImageView设置背景图片
        iv.setBackgroundResource(icons[position]);
        // 给TextView中显示的内容
        tv.setText(labels[position]);

        return convertView;
    }

}
