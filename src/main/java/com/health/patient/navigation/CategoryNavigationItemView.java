/*
 * Renders one navigation row from a page item: its title, its icon, a state in which the row shows
 * a prompt instead of an arrow, a red point and third-party account icons. Each init removes the
 * children, inflates the row layout, looks up its views and then runs setUI. setItem also calls
 * setUI when a row is reused for another item. The red point comes from stored counts for four
 * listed function ids, and from the item's own flag for every other id.
 */
package com.health.patient.navigation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.im.AppSharedPreferencesHelper;
import com.health.im.R;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.appbase.view.BaseNavigationItemView;

public class CategoryNavigationItemView extends BaseNavigationItemView {
    private ImageView ivPhoto;
    private TextView tvName;
    private ImageView iv_right_arrow;// 向右箭头图片
    private TextView tv_dev_prompt;// 维护中文字提示
    private View root_layout;// 整体布局
    private ImageView redpoint;// 新建消息红点
    private LinearLayout associatedAccountIconsLl; // 关联帐号图标
    private FirstPageItemInfo mPageItem;

    /**
     * This constructor does not inflate the layout, so the row's views stay null until
     * onFinishInflate runs init.
     */
    public CategoryNavigationItemView(Context context) {
        super(context);
    }

    public CategoryNavigationItemView(Context context, FirstPageItemInfo item) {
        super(context);
        mPageItem = item;
        init();
    }

    public void setItem(FirstPageItemInfo item) {
        mPageItem = item;
        setUI();
    }

    public FirstPageItemInfo getItem() {
        return mPageItem;
    }

    /**
     * Returns an empty string rather than null when no item is set.
     */
    public String getType() {
        return mPageItem != null ? mPageItem.getFuncionid() : "";
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        // Clearing first keeps a second init from stacking another copy of the row layout.
        removeAllViews();
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.category_navigation_item, null);
        addView(convertView);

        root_layout = convertView.findViewById(R.id.root_layout);
        ivPhoto = convertView.findViewById(R.id.iv_photo_default);
        tvName = convertView.findViewById(R.id.tv_title);
        tv_dev_prompt = convertView.findViewById(R.id.tv_dev_prompt);
        iv_right_arrow = convertView.findViewById(R.id.iv_right_arrow);
        redpoint = convertView.findViewById(R.id.redpoint);
        associatedAccountIconsLl = convertView.findViewById(R.id.associated_account_icons_ll);
        initLoginView(convertView);

        setUI();
    }

    private void setUI() {
        // Without an item, the inflated views keep their layout defaults.
        if (mPageItem == null) {
            return;
        }
        tvName.setText(FirstPageItemInfo.getTitle(mContext, mPageItem.getTitle()));
        int resColor;
        // When isStatus is true, the row gets the bordered background, the secondary text color
        // and the prompt instead of the arrow; otherwise it gets the selector background, the
        // primary text color and the arrow.
        if (mPageItem.isStatus()) {
            root_layout.setBackgroundResource(R.drawable.firstpage_item_border);
            resColor = com.yht.R.color.default_sec_color;
            iv_right_arrow.setVisibility(View.GONE);
            tv_dev_prompt.setVisibility(View.VISIBLE);
        } else {
            root_layout.setBackgroundResource(R.drawable.firstpage_list_selector);
            resColor = R.color.primary_text_color;
            iv_right_arrow.setVisibility(View.VISIBLE);
            tv_dev_prompt.setVisibility(View.GONE);
        }
        tvName.setTextColor(getResources().getColor(resColor));

        String iconStr = mPageItem.getDefaulticon();
        setImageIcon(mPageItem, ivPhoto, iconStr, mContext);

        // 判断是否显示红点
        if (TextUtils.equals("zaixianjiaofei", mPageItem.getFuncionid())) { // 在线交费
            if (AppSharedPreferencesHelper.getRedPointCount("zaixianjiaofei") > 0) {
                redpoint.setVisibility(View.VISIBLE);
            } else {
                redpoint.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("jianyanbaogao", mPageItem.getFuncionid())) { // 检验报告
            if (AppSharedPreferencesHelper.getRedPointCount("jianyanbaogao") > 0) {
                redpoint.setVisibility(View.VISIBLE);
            } else {
                redpoint.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("jianchabaogao", mPageItem.getFuncionid())) { // 检查报告
            if (AppSharedPreferencesHelper.getRedPointCount("jianchabaogao") > 0) {
                redpoint.setVisibility(View.VISIBLE);
            } else {
                redpoint.setVisibility(View.GONE);
            }
        } else if (isDrugOrder(mPageItem.getFuncionid())) { // 药品订单
            if (AppSharedPreferencesHelper.getRedPointItemDrugOrderValue(0) > 0) {
                redpoint.setVisibility(View.VISIBLE);
            } else {
                redpoint.setVisibility(View.GONE);
            }
        } else if (mPageItem.isShowRedPoint()) {
            redpoint.setVisibility(View.VISIBLE);
        } else {
            redpoint.setVisibility(View.GONE);
        }
    }

    private boolean isDrugOrder(String funcId) {
        return TextUtils.equals("yaopindingdan", funcId);
    }

    private View qq, wx, wb;

    private void initLoginView(View convertView) {
        // A lookup returns null when the layout lacks the id; updateLoginView checks each one
        // before use.
        qq = ButterKnife.findById(convertView, R.id.login_qq);
        wx = ButterKnife.findById(convertView, R.id.login_wx);
        wb = ButterKnife.findById(convertView, R.id.login_wb);
    }

    public void updateLoginView(boolean qqassociate, boolean wxassociate, boolean wbassociate) {
        // Example: (true, false, false) shows the container with only the first icon; all false
        // hides the container as well as each icon.
        if (qqassociate || wxassociate || wbassociate) {
            associatedAccountIconsLl.setVisibility(View.VISIBLE);
        } else {
            associatedAccountIconsLl.setVisibility(View.GONE);
        }

        if (qq != null) {
            qq.setVisibility(qqassociate ? VISIBLE : GONE);
        }
        if (wx != null) {
            wx.setVisibility(wxassociate ? VISIBLE : GONE);
        }
        if (wb != null) {
            wb.setVisibility(wbassociate ? VISIBLE : GONE);
        }
    }
}
