package com.health.patient.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.appbase.bean.FirstPageItemListModel;
import com.galberex.center.R;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.util.PatientUtil;
import com.yht.util.UiUtils;
import com.yht.widget.SystemTitle;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * A page of the app's navigation: the groups of items that the navigation configuration holds for
 * the page's function id, under the page's title. A tap on an item goes to its target.
 */
public abstract class NavigationActivity extends AppCompatActivity {

    public static final String EXTRA_FUNCTION_ID = "function_id";
    public static final String EXTRA_TITLE = "title";

    protected View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private List<FirstPageItemListModel> mPageItems;
    /** The function id of the item that opened login, until login completes. */
    private String mLoginFunctionID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mPageItems = PatientUtil.getNavigationItems(this, getFunctionID());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
    }

    public String getFunctionID() {
        return getIntent().getStringExtra(EXTRA_FUNCTION_ID);
    }

    public String getNavTitle() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    public List<FirstPageItemListModel> getPageItem() {
        return mPageItems;
    }

    protected void decodeSystemTitle(String title, View.OnClickListener back) {
        UiUtils.decodeSystemTitle((SystemTitle) findViewById(R.id.system_title), getIntent(),
                getString(R.string.app_name), title, back);
    }

    public abstract void showProgress();

    public abstract void hideProgress();

    protected void showLoadingView() {
        findViewById(R.id.loading_rl).setVisibility(View.VISIBLE);
    }

    protected void dismissLoadingView() {
        findViewById(R.id.loading_rl).setVisibility(View.GONE);
    }

    /**
     * Opens the item's target. An item under maintenance is not opened; one that needs login, while
     * nobody is signed in, opens login first and goes on in onLoginCompleted.
     */
    protected void doPageNavigation(FirstPageItemInfo item) {
        if (item.isStatus()) {
            return;
        }
        if (item.isNeedlogin() && IntentUtils.isLoginExpired(this, AppSharedPreferencesHelper.getCurrentUid())) {
            mLoginFunctionID = item.getFuncionid();
            IntentUtils.gotoLoginActivity(this, false);
            return;
        }
        if (!gotoItemTarget(item.getFuncionid(), FirstPageItemInfo.getTitle(this, item.getTitle()).toString())) {
            Toast.makeText(this, R.string.upgrade_app_tips, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the target of type: a category opens its page. False when this app has no such target. */
    protected boolean gotoItemTarget(String type, String title) {
        if (PatientUtil.getNavigationItems(this, type) == null) {
            return false;
        }
        Intent intent = new Intent(this, CategoryNavigationActivity.class);
        intent.putExtra(EXTRA_FUNCTION_ID, type);
        intent.putExtra(EXTRA_TITLE, title);
        startActivity(intent);
        return true;
    }

    /** True when the login that completed was not opened for an item. */
    protected boolean isItemSkipLogin() {
        return mLoginFunctionID == null;
    }

    protected void onLoginCompleted(String buttonID) {
        mLoginFunctionID = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentUtils.REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            onLoginCompleted(mLoginFunctionID);
        }
    }

    /** The EventBus events while the page exists; subclasses take the ones they show. */
    public void onEventMainThread(Object event) {
    }
}
