/*
 * Shows a group notice conversation as a chat screen the user cannot type into, and turns taps on
 * reminder and link messages into navigation. A tapped message goes through onViewClicked, which
 * picks one handler by message type. Each handler parses the message content as JSON into a bean.
 * It then opens a native screen through the application object or starts a web view with a built
 * URL. The V1 reminder handler also reports click statistics and keeps the time of the previous
 * handled click in mLastTime.
 */
package com.garbenor.im.ui.simpleimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.peachvalley.utils.JSonUtils;
import com.evtario.appbase.AppBaseApplication;
import com.evtario.appbase.bean.NoticeInfo;
import com.evtario.appbase.bean.RemindInfo;
import com.evtario.appbase.bean.RemindInfoV2;
import com.evtario.appbase.bean.UnifiedRemindInfo;
import com.evtario.appbase.webview.WebLinkManager;
import com.evtario.statistics.StatisticsUtils;
import com.garbenor.core.BaseActivity;
import com.garbenor.core.Event;
import com.garbenor.core.EventCode;
import com.garbenor.core.XApplication;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.BaseChatActivity;
import com.garbenor.library.R;
import com.garbenor.utils.FindIDUtils;
import com.yht.app.BaseApplication;
import com.yht.util.Logger;
import com.yht.util.StringUtil;
import com.yht.util.SystemFunction;
import com.yht.util.ToastUtil;

public class NoticeChatActivity extends BaseChatActivity {

    private static String TAG = NoticeChatActivity.class.getSimpleName();

    /**
     * Wall-clock millis of the previous handled V1 reminder click, passed to each statistics
     * report before being updated; it stays 0 until the first such click.
     */
    private long mLastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setName(mTextViewTitle, mId, mName);
        // With the edit view gone the screen has no text input, so the conversation is read only
        // here.
        mEditView.setVisibility(View.GONE);
        mListView.setBackgroundResource(R.color.default_bg);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onInitAttribute(BaseActivity.BaseAttribute ba) {
        super.onInitAttribute(ba);
        // The layout is looked up by resource name at runtime instead of through a compile-time R
        // id.
        ba.mActivityLayoutId = FindIDUtils.getLayoutResIDByName(this,
                "activity_chat_xbcx");
        ba.mTitleText = getGroupTitleStr();
    }

    public static void launch(Activity activity, String id, String name) {
        Intent intent = new Intent(activity, NoticeChatActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        // CLEAR_TOP finishes any activities stacked above an existing instance of this screen in
        // the task, instead of stacking another copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Adds the member count only when it is positive, e.g. name "Notices" with 3 members gives
     * "Notices(3)", while 0 leaves "Notices".
     */
    protected String getGroupTitleStr() {
        String grouptitle = mName;
        int groupCount = AppBaseApplication.getInstance()
                .getGRoupMemberCount(mId);
        if (groupCount > 0) {
            grouptitle = mName + "(" + groupCount + ")";
        }
        return grouptitle;
    }

    /**
     * Reacts only to a successful group rename whose id matches this chat; param 0 is the group id
     * and param 1 the new name, which replaces the title without the member count.
     */
    public void eventRunEnd(Event event) {
        super.eventRunEnd(event);
        int code = event.getEventCode();
        if (code == EventCode.IM_ChangeGroupChatName && event.isSuccess()) {
            String id = (String) event.getParamAtIndex(0);
            if (mId.equals(id)) {
                String name = (String) event.getParamAtIndex(1);
                mTextViewTitle.setText(name);
            }
        }
    }

    @Override
    protected int getFromType() {
        return 5;
    }

    @Override
    protected boolean isGroupChat() {
        return true;
    }

    @Override
    protected String getContextMenuTitle(XMessage msg) {
        return msg.getUserName();
    }

    /**
     * Checks run in this order and the first matching type wins; a message matching none is handed
     * to the base class along with the action.
     */
    public void onViewClicked(XMessage msg, int action) {
        if (msg.isRemindLinkTypeV1()) {
            // 预约提醒类
            onReminderMsgV1Click(msg);

        } else if (msg.isRemindLinkTypeV2()) {
            onReminderMsgV2Click(msg);

        } else if (msg.isUnifiedRemindLinkType()) {
            // 线上业务
            onUnifiedRemindLinkClick(msg);

        } else if(msg.isWebLinkType()){
            onWebLinkClick(msg);

        }else {
            super.onViewClicked(msg, action);
        }

    }

    /**
     * Empty content returns early; otherwise the JSON is re-serialized and bound to RemindInfo by
     * a helper that yields null rather than throwing.
     */
    private void onReminderMsgV1Click(XMessage msg) {
        String contentStr = msg.getContent();
        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty, just return."
                    + "contentStr:" + contentStr);
            return;
        }
        JSONObject body = JSONObject.parseObject(contentStr);
        if (body != null) {
            RemindInfo remindInfo = JSonUtils.parseObjectWithoutException(
                    body.toJSONString(), RemindInfo.class);
            if (remindInfo != null) {
                String type = remindInfo.getBusiness_type();
                String id = remindInfo.getRemind_id();
                String url = null;
                XApplication xp = (XApplication) getApplication();
                // Business types 1 and 4 to 7 navigate directly and leave url null; only types 2
                // and 3 set url for the report page opened below.
                if (TextUtils.equals("1", type)) {
                    /* 预约就诊 */
                    StatisticsUtils
                            .reportViewKindlyReminderAppointmentVisitClickEvent(
                                    this, mLastTime);
                    gotoAppointment(id);
                } else if (TextUtils.equals("2", type)) {
                    /* 检验报告 */
                    StatisticsUtils
                            .reportViewKindlyReminderCheckVisitClickEvent(this,
                                    mLastTime);
                    url = SystemFunction.getIMInspectUrl();
                } else if (TextUtils.equals("3", type)) {
                    /* 检查报告 */
                    StatisticsUtils
                            .reportViewKindlyReminderPhysicalVisitClickEvent(
                                    this, mLastTime);
                    url = SystemFunction.getIMCheckUrl();
                } else if (TextUtils.equals("4", type)) {
                    /* 预约停诊 */
                    xp.startScheduleAppointmentDetailActivity(id);
                } else if (TextUtils.equals("5", type)) {
                    /* 当前诊疗停诊 */
                    xp.startCurrentAppointmentDetailActivity(id);
                } else if (TextUtils.equals("6", type)) {
                    /* 预约挂号成功 */
                    StatisticsUtils
                            .reportViewKindlyReminderAppointmentSuccessClickEvent(
                                    this, mLastTime);
                    xp.startScheduleAppointmentDetailActivity(id);
                } else if (TextUtils.equals("7", type)) {
                    /* 当前挂号成功 */
                    xp.startCurrentAppointmentDetailActivity(id);
                    StatisticsUtils
                            .reportViewKindlyReminderRegistrationSuccessClickEvent(
                                    this, mLastTime);
                } else {
                    /* 提示用户升级app */
                    showUpgradeTips();
                    // Returning here skips the stop-click report and leaves mLastTime unchanged
                    // for unknown types.
                    return;
                }

                // Stop notices get this extra report on top of any reported in the chain above.
                if (TextUtils.equals("4", type) || TextUtils.equals("5", type)) {
                    // 线上 停诊
                    StatisticsUtils
                            .reportViewKindlyReminderStopClickEvent(this, mLastTime);
                }
                // Updated only after the reports above, so each report receives the time of the
                // previous click.
                mLastTime = System.currentTimeMillis();

                // Opens the report page with the remind id as its report_id, e.g. type 2 with id
                // "12" loads the inspection URL with "?report_id=12".
                if (!StringUtil.isEmpty(url)) {
                    gotoH5(url, id);
                }

                }

            }
    }

    /**
     * Unlike V1, a null parse result is logged and returns before any branch runs; the first
     * matching report or waiting check decides the target.
     */
    private void onReminderMsgV2Click(XMessage msg){
        String contentStr = msg.getContent();
        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty, just return."
                    + "contentStr:" + contentStr);
            return;
        }
        JSONObject body = JSONObject.parseObject(contentStr);
        if (body == null) {
            Logger.e(TAG, "body is empty!");
            return;
        }
        RemindInfoV2 remindInfo = JSonUtils.parseObjectWithoutException(
                body.toJSONString(), RemindInfoV2.class);
        if (remindInfo == null) {
            Logger.d("url is null.");
            return;
        }

        // 检验报告
        if (remindInfo.isInspectionReportCreated()) {
            String url = WebLinkManager.getInspectionReportDetails();
            // The empty title is passed through as is; the remind params are joined onto the
            // report URL by gotoWebViewActivity.
            gotoWebViewActivity("", url,
                    remindInfo.getRemind_target_url_params());

            // 检查报告
        } else if (remindInfo.isExamineReportCreated()) {
            String url = WebLinkManager.getExamineReportDetails();
            gotoWebViewActivity("", url,
                    remindInfo.getRemind_target_url_params());

            // 写病历
        } else if (remindInfo.isMedicalReportCreated()) {
            String url = WebLinkManager.getMedicalReportDetails();
            gotoWebViewActivity("", url,
                    remindInfo.getRemind_target_url_params());

            // 候诊消息
        } else if (remindInfo.isWaitingInLine()) {
            ((AppBaseApplication) getApplication()).gotoWaitingInLineDetailsActivity("",
                    remindInfo.getRemind_target_url_params());

        } else {
            // 提示升级
            showUpgradeTips();
        }
    }

    /**
     * Shared fallback for reminder types this build does not handle, shown as a prompt dialog.
     */
    private void showUpgradeTips() {
        ToastUtil.getInstance(this).showPromptDialog(getString(R.string.upgrade_app_tips));
    }

    /* 线上业务  */
    private void onUnifiedRemindLinkClick(XMessage msg){
        String contentStr = msg.getContent();
        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty, just return."
                    + "contentStr:" + contentStr);
            return;
        }
        JSONObject body = JSONObject.parseObject(contentStr);
        if (body == null) {
            Logger.e(TAG, "body is empty!");
            return;
        }
        UnifiedRemindInfo remindInfo = JSonUtils.parseObjectWithoutException(
                body.toJSONString(), UnifiedRemindInfo.class);
        if (remindInfo == null) {
            Logger.d("url is null.");
            return;
        }
        // The params field is itself a JSON string, parsed again here to read the key each sub
        // type needs.
        if(remindInfo.getSub_type().equals(UnifiedRemindInfo.H5_TYPE)){
            // H5 业务
            String paramsStr = remindInfo.getParams();
            JSONObject jsonObject = JSONObject.parseObject(paramsStr);
            // The server-supplied url is resolved through getRuntimeNavigationUrlFromServer before
            // the web view opens it.
            String url = jsonObject.getString("url");

            ((AppBaseApplication) getApplication()).gotoWebViewActivity("",
                    SystemFunction.getRuntimeNavigationUrlFromServer(url));
        }else if(remindInfo.getSub_type().equals(UnifiedRemindInfo.PRESCRIPTION_ID)){
            // 门诊处方单
            String paramsStr = remindInfo.getParams();
            JSONObject jsonObject = JSONObject.parseObject(paramsStr);
            // Only the prescriptionID key is read and handed to the prescription detail screen.
            String prescriptionID = jsonObject.getString("prescriptionID");
            ((BaseApplication)getApplication()).goToOutpatientPrescriptionDetailActivity(this, prescriptionID);
        }else if(remindInfo.getSub_type().equals(UnifiedRemindInfo.MEDICATION_REMINDER_ID)) {
            ((BaseApplication) getApplication()).goToMedicationReminderListActivity(this);
        }else {
            // 提示升级
            showUpgradeTips();
        }

    }

    /**
     * Empty content, a null parse or a null bean all return without any feedback to the user.
     */
    private void onWebLinkClick(XMessage msg){
        String contentStr = msg.getContent();
        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty, just return."
                    + "contentStr:" + contentStr);
            return;
        }
        JSONObject body = JSONObject.parseObject(contentStr);
        if (body == null) {
            return;
        }
        NoticeInfo noticeInfo = JSonUtils.parseObjectWithoutException(body.toJSONString(),
                NoticeInfo.class);
        if (noticeInfo == null) {
            return;
        }
        String url = noticeInfo.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // Any URL starting with "http", including "https", is used as is; a relative one such
            // as "/notice/9" gets the host prepended.
            if (!url.startsWith("http")) {
                url = SystemFunction.getHost() + url;
            }
            ((AppBaseApplication) getApplication()).gotoWebViewActivity(noticeInfo
                    .getTitle(), url);
        } else {

            // An empty URL is only logged, so the tap does nothing visible.
            Logger.e("TYPE_WEB url is empty, contentStr:" + contentStr);
        }

    }

    /**
     * The bundle is attached even when empty; appointment_id is added only for a non-empty id.
     */
    private void gotoAppointment(String appointmentId) {
        Intent intent = new Intent(SystemFunction.launcherAppointmentAction(this));
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(appointmentId)) {
            bundle.putString("appointment_id", appointmentId);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void gotoH5(String action, String report_id) {
        StringBuilder urlPrefix = new StringBuilder();
        // Appends "?report_id=" directly, so action must not already carry a query string; a null
        // id appends the text "null".
        urlPrefix.append(action).append("?report_id=").append(report_id);
        Intent intent = new Intent(
                SystemFunction.launcherWebAction(this));
        Bundle bundle = new Bundle();
        bundle.putString("url", urlPrefix.toString());
        intent.putExtras(bundle);
        // The intent returned by encodeSystemTitle replaces the local one, so the started intent
        // is the one it produced.
        intent = com.yht.app.BaseActivity.encodeSystemTitle(this, intent);
        startActivity(intent);
    }

    /**
     * Merges params into targetUrl with generateCompleteWebLink before the application opens the
     * web view.
     */
    private void gotoWebViewActivity(String title, String targetUrl, String params) {
        String url = WebLinkManager.generateCompleteWebLink(targetUrl, params);
        ((AppBaseApplication) getApplication()).gotoWebViewActivity(title, url);
    }
}
