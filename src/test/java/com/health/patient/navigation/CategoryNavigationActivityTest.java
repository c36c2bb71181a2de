/*
 * Launches CategoryNavigationActivity with a function id and title extra, then reads its visible
 * texts with MainActivityStartTest.texts or taps its first grid item. The tests cover the listed
 * items and the consultation they open, and the hotline button shown only for a configured
 * category with a stored number. They also cover the login step before an item that needs it, and
 * the red point fed by the server's order count after an appointment is created.
 */
package com.health.patient.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.galberex.center.R;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.consultation.ConsultationActivity;
import com.health.patient.login.LoginActivity;
import com.health.patient.main.MainActivityStartTest;
import com.peachvalley.http.EvtarioHttpRequestUtil;
import com.yht.http.HttpRequestListener;
import com.yht.util.SystemFunction;

import hospital.HospitalServer;
import hospital.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/** A category's page, its taps, the hotline and the red points. */
@RunWith(RobolectricTestRunner.class)
public class CategoryNavigationActivityTest {

    private static ActivityController<CategoryNavigationActivity> launch(String functionId, String title) {
        // The intent carries the same two extras that a category tap on MainActivity puts in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryNavigationActivity.class);
        intent.putExtra(NavigationActivity.EXTRA_FUNCTION_ID, functionId).putExtra(NavigationActivity.EXTRA_TITLE, title);
        return Robolectric.buildActivity(CategoryNavigationActivity.class, intent).setup();
    }

    /** Taps the page's first item. */
    private static void tapFirst(Activity activity) {
        GridView grid = activity.findViewById(R.id.ptr_gridview);
        // Position 0 is the first item, passed with the grid's first child as its view.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
    }

    @Test
    public void categoryShowsItemsAndOpensConsultation() {
        CategoryNavigationActivity activity = launch("jiankangzhishi", "健康知识").get();
        // The back text comes first, then the title, then each item's name in grid order.
        assertEquals(Arrays.asList("返回", "健康知识", "急救常识", "预防保健", "常见疾病"),
                MainActivityStartTest.texts(activity.getWindow().getDecorView(), new ArrayList<>()));
        tapFirst(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("news:first_aid", next.getStringExtra(ConsultationActivity.EXTRA_NEWS_KEY));
    }

    @Test
    public void hotlineShowsOnlyWithNumberAndConfiguredCategory() {
        // With a number stored, yuanneifuwu shows the button and a tap dials a tel: URI. Another
        // category, or an empty number, leaves it GONE.
        AppSharedPreferencesHelper.setCurrentHospitalTelephone("09718888000");
        CategoryNavigationActivity configured = launch("yuanneifuwu", "院内服务").get();
        View fab = configured.findViewById(R.id.fabBtn);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        assertEquals("tel:09718888000", shadowOf(configured).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, launch("jiankangzhishi", "健康知识").get().findViewById(R.id.fabBtn).getVisibility());
        AppSharedPreferencesHelper.setCurrentHospitalTelephone("");
        assertEquals(View.GONE, launch("yuanneifuwu", "院内服务").get().findViewById(R.id.fabBtn).getVisibility());
    }

    @Test
    public void itemNeedingLoginOpensLoginThenGoesOn() {
        CategoryNavigationActivity activity = launch("zhoubianfuwu", "周边服务").get();
        tapFirst(activity);
        ShadowActivity shadow = shadowOf(activity);
        // A tap while logged out starts only LoginActivity; nothing else is started until the
        // result comes back.
        Intent login = shadow.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        // The user is set before the result arrives, so the activity sees a signed-in user when it
        // carries on with the tapped item.
        AppSharedPreferencesHelper.setCurrentUser("2001", "token-2001");
        shadow.receiveResult(login, Activity.RESULT_OK, null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(ConsultationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("news:service_array", next.getStringExtra(ConsultationActivity.EXTRA_NEWS_KEY));
    }

    @Test
    public void redPointsShowStoredCountsAndRefreshOnEvent() throws Exception {
        HospitalServer.start(SystemFunction.getHost());
        // signed out: the stored counts (none) show
        ActivityController<CategoryNavigationActivity> controller = launch("yuanneifuwu", "院内服务");
        // The red point view comes from the other module's R.
        View redpoint = controller.get().findViewById(com.health.im.R.id.redpoint);
        assertEquals(View.GONE, redpoint.getVisibility());

        String token = UUID.randomUUID().toString();
        // The same token signs in the user and is passed with the appointment request.
        AppSharedPreferencesHelper.setCurrentUser("3001", token);
        // The one-element array lets the anonymous listener hand the response back to the test.
        final String[] order = new String[1];
        // Registering an appointment creates the order the server later counts.
        new EvtarioHttpRequestUtil(controller.get()).registerAppointmentCreate("102", "d003", "c3", "2027-03-02",
                "10:00", "12:00", "2", "i3", "", token, new HttpRequestListener() {
                    public void onSuccess(String response) {
                        order[0] = response;
                    }

                    public boolean onFailure(int errorCode, String msg) {
                        return false;
                    }
                });
        // The request is asynchronous, so the test waits until the answer arrives.
        MainLooper.idleUntil(() -> order[0] != null);

        // signed in: on resume the server's count of unpaid orders is stored, the event refreshes
        controller.pause().resume();
        MainLooper.idleUntil(() -> redpoint.getVisibility() == View.VISIBLE);
        // The count is stored under the "zaixianjiaofei" key, and that item's red point is shown.
        assertEquals(1, AppSharedPreferencesHelper.getRedPointCount("zaixianjiaofei"));
        assertEquals(View.VISIBLE, redpoint.getVisibility());
        // under maintenance: not opened
        tapFirst(controller.get());
        // The first item of this category starts no screen when tapped.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
