package com.evtario.patientbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.createappointment.CreateAppointmentPresenterImpl;
import com.evtario.patientbase.createappointment.CreateAppointmentView;
import com.health.im.AppSharedPreferencesHelper;
import com.yht.util.SystemFunction;

import hospital.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Jobs 1-4: presenter or interactor, request, the stand-in server, and back to the view or listener. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        HospitalServer.start(SystemFunction.getHost());
        AppSharedPreferencesHelper.setCurrentUser("1001", "token-1001");
    }

    /** Idles the main looper until the callbacks have reported what ends a request. */
    private void awaitCall(String prefix) throws InterruptedException {
        for (int i = 0; i < 500 && calls.stream().noneMatch(c -> c.startsWith(prefix)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private class AppointmentView implements CreateAppointmentView {
        public void showProgress() { calls.add("show"); }
        public void hideProgress() { calls.add("hide"); }
        public void createAppointmentFinish(String note) { calls.add("finish " + note); }
        public void setHttpException(String error) { calls.add("error " + error); }
    }

    @Test
    public void createAppointment() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CreateAppointmentPresenterImpl presenter = new CreateAppointmentPresenterImpl(new AppointmentView(), activity);
        presenter.registerAppointmentCreate("101", "d001", "c1", "2026-12-21", "08:00", "10:00", "1", "i1", "");
        awaitCall("hide");
        assertEquals("show", calls.get(0));
        assertEquals("hide", calls.get(1));
        JSONObject order = JSON.parseObject(calls.get(2).substring("finish ".length()));
        assertEquals("王明", order.getString("doctor_name"));
        assertTrue(order.getString("order_id").startsWith("A"));
    }
}
