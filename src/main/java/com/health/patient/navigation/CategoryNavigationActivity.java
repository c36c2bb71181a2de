/*
 * Shows a one-column list of navigation items grouped into segments. The list is built from
 * getPageItem into a CategoryNavigationAdapter once setContentView triggers onContentChanged.
 * Tapping an item records its function id, navigates through doPageNavigation and reports the
 * click together with the time of the previous click. If navigation waits for login,
 * onLoginCompleted later replays gotoItemTarget with the recorded id; there, several ids open
 * consultation screens and the rest go to the base class. A floating button dials the current
 * hospital's phone number, and red-point events redraw the list.
 */
package com.health.patient.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.util.PatientHelper;
import com.health.patient.util.PatientUtil;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.statistics.StatisticsUtils;
import com.galberex.center.R;
import com.yht.messagecenter.event.RefreshRedPointEvent;
import com.yht.util.UiUtils;
import com.yht.widget.ExpandableHeightGridView;

import java.util.List;

public class CategoryNavigationActivity extends NavigationActivity {
    protected final static int GRID_COLUMN_NUM = 1;
    private final static String TAG = CategoryNavigationActivity.class.getSimpleName();
    // 基础功能表
    @BindView(R.id.ptr_gridview)
    protected ExpandableHeightGridView mFirstPageItemGv;
    protected CategoryNavigationAdapter itemAdapter;
    @BindView(com.health.im.R.id.loading_rl)
    View mLoadingView;
    @BindView(R.id.fabBtn)
    View mFabButton;
    /**
     * Time of the last handled item click in milliseconds; it stays 0 until the first click, so
     * the first report gets 0.
     */
    private long mLastTime;
    /**
     * Function id of the last tapped item, read by onLoginCompleted; it is null when the tapped
     * view was not a navigation item.
     */
    private String mLoginItemType;
    private String mHotlineNumber;

    @OnClick(R.id.fabBtn)
    public void onFabButtonClicked() {
        UiUtils.emitCalling(this, mHotlineNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_navigation);
    }

    @Override
    public void onContentChanged() {
        // Called when setContentView in onCreate sets the content, so the title, button and grid
        // are set up here rather than in onCreate.
        super.onContentChanged();
        initTitle();
        initFabButton();
        mFirstPageItemGv.setNumColumns(GRID_COLUMN_NUM);
        itemAdapter = new CategoryNavigationAdapter(this, getPageItem());
        mFirstPageItemGv.setAdapter(itemAdapter);
        mFirstPageItemGv.setOnItemClickListener(firstpageItemClickListener);
    }

    private void initFabButton() {
        List<String> phoneConfigs = PatientUtil.getActivityConfigsArray(this, "phoneConfig");
        mHotlineNumber = AppSharedPreferencesHelper.getCurrentHospitalTelephone();
        if (mFabButton != null) {
            // The button shows only when a hotline number is stored and this screen's function id
            // appears in the phoneConfig list; if either is missing, the button is hidden.
            if (!TextUtils.isEmpty(mHotlineNumber) && phoneConfigs.contains(getFunctionID())) {
                mFabButton.setVisibility(View.VISIBLE);
            } else {
                mFabButton.setVisibility(View.GONE);
            }
        }
    }

    protected void initTitle() {
        decodeSystemTitle(getNavTitle(), backClickListener);
    }

    /**
     * itemview的点击监听
     */
    private final AdapterView.OnItemClickListener firstpageItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Cleared first so that a tap on a view that is not a navigation item leaves no stale
            // id for onLoginCompleted.
            mLoginItemType = null;
            if (CategoryNavigationItemView.class.isInstance(view)) {
                CategoryNavigationItemView fv = (CategoryNavigationItemView) view;
                mLoginItemType = fv.getType();
                FirstPageItemInfo pageItem = fv.getItem();
                doPageNavigation(pageItem);

                // 统计一级界面点击次数
                StatisticsUtils.reportCategoryNavigationClickEvent(CategoryNavigationActivity.this, pageItem.getFuncionid(), mLastTime);
                // Updated after reporting, so each report carries the time of the click before it.
                mLastTime = System.currentTimeMillis();
            }
        }
    };

    @Override
    protected void onLoginCompleted(String buttonID) {
        // 需要登录的业务，登录成功后进行页面跳转
        if (isItemSkipLogin()) {
            return;
        }
        gotoItemTarget(mLoginItemType, getNavTitle());
        super.onLoginCompleted(buttonID);
    }

    @Override
    protected boolean gotoItemTarget(String type, String title) {
        // Ids handled here open a consultation screen with a title resource and a news key, then
        // return true; the two service ids and any unknown id return whatever the base
        // implementation returns.
        if (TextUtils.equals(type, "bianminfuwu")) { // 便民服务
            PatientHelper.gotoConsultationActivity(this, R.string.people_service, "news:service_array");
        } else if (TextUtils.equals(type, "yuanneifuwu")) { // 院内服务
            return super.gotoItemTarget(type, title);
        } else if (TextUtils.equals(type, "zhoubianfuwu")) { // 周边服务
            return super.gotoItemTarget(type, title);
        } else if (TextUtils.equals(type, "jijuechangshi")) { // 急救常识
            PatientHelper.gotoConsultationActivity(this, R.string.health_item_first_aid, "news:first_aid");
        } else if (TextUtils.equals(type, "yufangbaojian")) { // 预防保健
            PatientHelper.gotoConsultationActivity(this, R.string.health_item_preventive_health_care, "news:preventive_health_care");
        } else if (TextUtils.equals(type, "changjianjibing")) { // 常见疾病
            PatientHelper.gotoConsultationActivity(this, R.string.health_item_common_diseases, "news:common_diseases");
        } else {
            return super.gotoItemTarget(type, title);
        }
        return true;
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Red points are requested only while the current user's login has not expired.
        if (!IntentUtils.isLoginExpired(this, AppSharedPreferencesHelper.getCurrentUid())) {
            IntentUtils.getRedPoint(this);
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof RefreshRedPointEvent) {
            // Redrawing the rows makes the adapter recompute each item's red-point flag, and the
            // item views re-read their stored counts.
            itemAdapter.notifyDataSetChanged();
        } else {
            super.onEventMainThread(event);
        }
    }
}
