/*
 * Base adapter that keeps its items in a list of its own, replaced as a whole by setDatas. It
 * answers count, item and id from that list; subclasses add getView.
 */
package com.yht.app;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mList; subclasses make the views.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public MyBaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The items are copied, so later changes to datas don't show; null leaves the list empty.
     */
    public void setDatas(List<T> datas) {
        mList.clear();
        if (datas != null) {
            mList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id does not follow its item once the list changes.
        return position;
    }
}
