/*
 * Runs NoticeChatActivity under Robolectric. Messages and members are first seeded into the static
 * IMStore, then the screen is started through its own launch helper, and its title, list and input
 * views are read. The first test checks that the title carries the member count, that rows keep
 * insertion order, that the input is hidden, and that a rename reaches only the open screen of
 * that group. The second test adds one message per link kind, taps the rows in order and checks
 * the screen and extra that each tap starts. It then builds two of those screens from their
 * intents. The two tests use different group ids.
 */
package com.garbenor.im.ui.simpleimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtario.appbase.screen.AppointmentActivity;
import com.evtario.appbase.screen.CurrentAppointmentDetailActivity;
import com.evtario.appbase.screen.MedicationReminderListActivity;
import com.evtario.appbase.screen.OutpatientPrescriptionDetailActivity;
import com.evtario.appbase.screen.ScheduleAppointmentDetailActivity;
import com.evtario.appbase.webview.WebLinkManager;
import com.evtario.appbase.webview.WebViewActivity;
import com.garbenor.im.IMStore;
import com.garbenor.im.XMessage;
import com.garbenor.library.R;
import com.yht.util.SystemFunction;
import com.yht.util.UiUtils;
import com.yht.widget.SystemTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** The notice group's screen, its messages and where a tap on each kind leads. */
@RunWith(RobolectricTestRunner.class)
public class NoticeChatActivityTest {

    /**
     * The intent comes from NoticeChatActivity.launch itself, popped from the host's shadow, so
     * the screen is built with exactly the extras that launch put in; setup() runs create through
     * resume so the views exist.
     */
    private static NoticeChatActivity open(String id, String name) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeChatActivity.launch(host, id, name);
        return Robolectric.buildActivity(NoticeChatActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    private static String title(Activity chat) {
        return ((TextView) chat.findViewById(R.id.chat_title)).getText().toString();
    }

    @Test
    public void opensGroupWithMessagesAndFollowsRename() {
        // Three members are set and the messages added before the screen opens, so the adapter
        // holds them from creation and the title reads "Notices(3)".
        IMStore.setGroupMembers("g1", Arrays.asList("u1", "u2", "u3"));
        IMStore.addMessage("g1", new XMessage(XMessage.TYPE_TEXT, "医院", "停诊通知"));
        IMStore.addMessage("g1", new XMessage(XMessage.TYPE_TEXT, "医院", "义诊通知"));
        NoticeChatActivity chat = open("g1", "Notices");
        // No members are set for g2, so its title is the bare name. It also shows whether the
        // rename of g1 leaks into another screen.
        NoticeChatActivity other = open("g2", "Other");
        ListView list = chat.findViewById(R.id.chat_list);

        assertEquals("Notices(3)", title(chat));
        assertEquals("Other", title(other));
        assertEquals(2, list.getAdapter().getCount());
        // A row reads as "sender: content", and index 1 is the second message added.
        assertEquals("医院: 义诊通知", list.getAdapter().getItem(1));
        // The chat input is hidden, so the screen only lists notices.
        assertEquals(View.GONE, chat.findViewById(R.id.chat_input).getVisibility());

        // No looper idling happens between the rename and the asserts, so the title must update
        // while renameGroup runs.
        IMStore.renameGroup("g1", "Renamed");
        assertEquals("Renamed", title(chat));
        assertEquals("Other", title(other));
    }

    @Test
    public void tapOpensTheMessagesScreen() {
        String host = SystemFunction.getHost();
        int v1 = XMessage.TYPE_REMIND_LINK_V1;
        int unified = XMessage.TYPE_UNIFIED_REMIND_LINK;
        String appointment = "appointment_id";
        // type, content, then the screen with one extra it gets; no screen: nothing opens
        Object[][] cases = {
                {v1, "", null},
                {v1, "{\"business_type\":\"1\",\"remind_id\":\"r1\"}", AppointmentActivity.class, appointment, "r1"},
                {v1, "{\"business_type\":\"2\",\"remind_id\":\"r2\"}", WebViewActivity.class, "url",
                        SystemFunction.getIMInspectUrl() + "?report_id=r2"},
                {v1, "{\"business_type\":\"3\",\"remind_id\":\"r3\"}", WebViewActivity.class, "url",
                        SystemFunction.getIMCheckUrl() + "?report_id=r3"},
                {v1, "{\"business_type\":\"4\",\"remind_id\":\"r4\"}", ScheduleAppointmentDetailActivity.class, appointment, "r4"},
                {v1, "{\"business_type\":\"5\",\"remind_id\":\"r5\"}", CurrentAppointmentDetailActivity.class, appointment, "r5"},
                {v1, "{\"business_type\":\"6\",\"remind_id\":\"r6\"}", ScheduleAppointmentDetailActivity.class, appointment, "r6"},
                {v1, "{\"business_type\":\"7\",\"remind_id\":\"r7\"}", CurrentAppointmentDetailActivity.class, appointment, "r7"},
                {XMessage.TYPE_REMIND_LINK_V2, "{\"remind_type\":\"1\",\"remind_target_url_params\":\"report_id=8\"}",
                        WebViewActivity.class, "url", WebLinkManager.getInspectionReportDetails() + "?report_id=8"},
                {unified, "{\"sub_type\":\"1\",\"params\":{\"url\":\"/h5/news\"}}", WebViewActivity.class, "url",
                        host + "/h5/news"},
                {unified, "{\"sub_type\":\"2\",\"params\":{\"prescriptionID\":\"p1\"}}",
                        OutpatientPrescriptionDetailActivity.class, "prescription_id", "p1"},
                {unified, "{\"sub_type\":\"3\"}", MedicationReminderListActivity.class, appointment, null},
                {XMessage.TYPE_WEB_LINK, "{\"title\":\"Clinic\",\"url\":\"/notice/1\"}", WebViewActivity.class, "url",
                        host + "/notice/1"},
                {v1, "{\"business_type\":\"9\",\"remind_id\":\"r9\"}", null},
        };
        // Cases are added in table order, so list row i is case i; the first column is unboxed as
        // the message type.
        for (Object[] c : cases) {
            IMStore.addMessage("n1", new XMessage((Integer) c[0], "医院", (String) c[1]));
        }
        NoticeChatActivity chat = open("n1", "Notices");
        ListView list = chat.findViewById(R.id.chat_list);
        Intent[] started = new Intent[cases.length];
        for (int i = 0; i < cases.length; i++) {
            // The tap uses a null view and id 0; only the position picks the message.
            list.performItemClick(null, i, 0);
            // Each intent is kept for building screens later. getNextStartedActivity gives null
            // when the tap started nothing, which the empty rows assert.
            Intent intent = started[i] = shadowOf(chat).getNextStartedActivity();
            if (cases[i][2] == null) {
                assertNull(intent);
                continue;
            }
            // An implicit intent has no component, so the activity it would open is resolved
            // through the package manager instead.
            String screen = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : chat.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            assertEquals(((Class<?>) cases[i][2]).getName(), screen);
            // For the sub_type 3 row the expected value is null, so that row must not carry the
            // appointment extra.
            assertEquals(cases[i][4], intent.getStringExtra((String) cases[i][3]));
            // Row 2 is business_type 2, which opens the web screen; it also passes the chat's name
            // as the screen title.
            if (i == 2) {
                assertEquals("Notices", intent.getStringExtra(UiUtils.EXTRA_SYSTEM_TITLE));
            }
            // Row 12 is the plain web link, whose title comes from the message JSON.
            if (i == 12) {
                assertEquals("Clinic", intent.getStringExtra("title"));
            }
            // The empty-content row opens nothing and shows no dialog.
            if (i == 0) {
                assertNull(ShadowAlertDialog.getLatestAlertDialog());
            }
        }
        // Row 0 is checked to show no dialog, so this tip comes from a later row; besides row 0,
        // the business_type 9 row is the only one that opens nothing.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(chat.getString(R.string.upgrade_app_tips), shadowOf(tip).getMessage().toString());

        // the screens show what they are opened with: the web screen loads its url under the caller's title
        Activity shown = Robolectric.buildActivity(AppointmentActivity.class, started[1]).setup().get();
        // AppointmentActivity's first content child is a TextView listing its extras, one "key:
        // value" line each.
        View text = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("appointment_id: r1\n", ((TextView) text).getText().toString());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started[2]).setup().get();
        // The web screen loads exactly the url extra that the tap passed.
        assertEquals(started[2].getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The title extra set by the chat becomes the web screen's title bar text.
        assertEquals("Notices", ((SystemTitle) page.findViewById(R.id.web_title)).getTitle().toString());
    }
}
