/*
 * Caches child view lookups for each item view in a SparseArray kept as that view's tag, so each
 * id is searched with findViewById once and later calls read the cache.
 */
package com.dordano.repayment.gridView;

import android.util.SparseArray;
import android.view.View;

/**
 * 通过viewHolder 快速获取控件
 *
 */
public class ViewHolder {

    public static <T extends View>T findView(View view, int id){

        // The tag must be empty or already this cache; any other tag object causes a
        // ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>)view.getTag();

        if(viewHolder==null){
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);

        if(childView==null){
            childView = view.findViewById(id);
            viewHolder.put(id,childView);
        }

        return (T)childView;
    }

}
