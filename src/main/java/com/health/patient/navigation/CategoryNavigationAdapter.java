/*
 * Flattens a list of page-item groups into one row list for a grid and records the row where each
 * group begins; that row gets top padding and a visible top separator. Each row is a
 * CategoryNavigationItemView, reused through a ViewHolder tag. getView sets the item's red-point
 * flag from a function-id map and stored counts, and shows third-party account icons only for
 * associated-account items. alertData and updateThirdAssociate change state and then redraw.
 */
package com.health.patient.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.health.im.AppSharedPreferencesHelper;
import com.health.im.R;
import com.health.patient.ConstantDef;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.appbase.bean.FirstPageItemListModel;
import com.yht.app.MyBaseAdapter;
import com.yht.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoryNavigationAdapter extends MyBaseAdapter<FirstPageItemInfo> {
    /**
     * Maps a function id to the key whose stored red-point count decides the flag; when the map is
     * null or empty, no item gets the flag.
     */
    private Map<String, String> showRedPointFunctionIdMap;// 显示小红点功能id集合
    private boolean mQQAssociate, mWXAssociate, mWBAssociate;

    public CategoryNavigationAdapter(Context context) {
        super(context);
    }

    public CategoryNavigationAdapter(Context context, List<FirstPageItemListModel> pageItems) {
        super(context);
        refreshData(pageItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        FirstPageItemInfo item = getItem(position);
        // Sets the flag on the item before the view reads it, either in setItem or in its
        // constructor.
        initShowRedPoint(item);

        ViewHolder holder;
        boolean showTopLine;
        int top;
        // Any view that is not an item view, including null, leads to a new item view with a fresh
        // holder.
        if (view instanceof CategoryNavigationItemView) {
            holder = (ViewHolder) view.getTag();
            holder.view.setItem(item);
            if (ConstantDef.isAssociatedAccount(item.getFuncionid())) {
                holder.view.updateLoginView(mQQAssociate, mWXAssociate, mWBAssociate);
            } else {
                holder.view.updateLoginView(false, false, false);
            }
        } else {
            CategoryNavigationItemView fv = new CategoryNavigationItemView(mContext, item);
            if (ConstantDef.isAssociatedAccount(item.getFuncionid())) {
                fv.updateLoginView(mQQAssociate, mWXAssociate, mWBAssociate);
            } else {
                fv.updateLoginView(false, false, false);
            }
            holder = new ViewHolder();
            view = fv;
            view.setTag(holder);
            holder.view = fv;
            holder.topLine = fv.findViewById(R.id.item_top_separator);
        }

        // 新的segment的第一行顶部增加留空
        if (segmentIndex.contains(position)) {
            showTopLine = true;
            top = mContext.getResources().getDimensionPixelSize(com.yht.R.dimen.my_content_default_top);
        } else {
            showTopLine = false;
            top = 0;
        }
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        setToplineVisibility(holder.topLine, showTopLine);
        return view;
    }

    private void setToplineVisibility(View topline, boolean visible) {
        if (topline != null) {
            topline.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public FirstPageItemInfo getItem(int position) {
        // Returns null when the list is null or the position is at or past its size.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    private void refreshData(List<FirstPageItemListModel> pageItems) {
        // With no backing list the call only logs, leaving the rows and segment starts unchanged.
        if (mList == null) {
            Logger.e("refreshData skip list");
            return;
        }
        mList.clear();
        segmentIndex.clear();
        for (FirstPageItemListModel item : pageItems) {
            // The list's size before a group is added is the row index of that group's first item.
            segmentIndex.add(mList.size());
            mList.addAll(item.getFirst_page_array());
        }
    }

    public void alertData(List<FirstPageItemListModel> pageItems) {
        refreshData(pageItems);
        notifyDataSetChanged();
    }

    private void initShowRedPoint(FirstPageItemInfo item) {
        if (isShowRedPoint(item.getFuncionid())) {
            item.setShowRedPoint(true);
        } else {
            item.setShowRedPoint(false);
        }
    }

    public void setShowRedPointFunctionIds(Map<String, String> params) {
        showRedPointFunctionIdMap = params;
    }

    private boolean isShowRedPoint(String functionID) {
        if (showRedPointFunctionIdMap == null || showRedPointFunctionIdMap.isEmpty()) {
            return false;
        }
        return showRedPointFunctionIdMap.containsKey(functionID)
                && AppSharedPreferencesHelper.getRedPointCount(showRedPointFunctionIdMap.get(functionID)) > 0;
    }

    public void updateThirdAssociate(boolean qq, boolean wx, boolean wb) {
        mQQAssociate = qq;
        mWXAssociate = wx;
        mWBAssociate = wb;
        notifyDataSetChanged();
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor calls refreshData.
     */
    private final List<Integer> segmentIndex = new ArrayList<>();

    private static class ViewHolder {
        CategoryNavigationItemView view;
        View topLine;
    }
}
