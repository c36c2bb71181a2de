/*
 * Each test drives a presenter or interactor into a real request to the HospitalServer started at
 * the app's host, with the test itself as view or listener. Every callback appends a line to
 * calls, and await idles the main looper until the request has ended, then reads and clears that
 * record. setUp must start the server and log a user in before a request is made. Assertions check
 * the last call's payload, the whole order of calls, or whether an alert dialog was shown.
 */
package com.evtario.patientbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.createappointment.CreateAppointmentPresenterImpl;
import com.evtario.patientbase.createappointment.CreateAppointmentView;
import com.evtario.patientbase.createappointmentorderid.CreateAppointmentOrderIdPresenterImpl;
import com.evtario.patientbase.createappointmentorderid.CreateAppointmentOrderIdView;
import com.evtario.patientbase.departmentdoctorbyExpert.DepartmentDoctorByExpertImpl;
import com.evtario.patientbase.departmentdoctorbyExpert.OnDoctorByTitleEndListener;
import com.evtario.patientbase.departmentdoctorbyNormal.DepartmentDoctorByNormalImpl;
import com.evtario.patientbase.departmentdoctorbyNormal.OnDoctorByNormalEndListener;
import com.evtario.patientbase.departmentdoctorforappointment.DepartmentDoctorForAppointmentPresenterImpl;
import com.evtario.patientbase.departmentdoctorforappointment.DepartmentDoctorForAppointmentView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.paymentchannels.presenter.OnGetPaymentChannelsListener;
import com.health.patient.paymentchannels.presenter.PaymentChannelsInteractorImpl;
import com.yht.util.SystemFunction;

import hospital.HospitalServer;
import hospital.MainLooper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The server requests: presenter or interactor, request, the stand-in server, and back to the view or listener. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest implements CreateAppointmentView, CreateAppointmentOrderIdView,
        DepartmentDoctorForAppointmentView, OnDoctorByNormalEndListener, OnDoctorByTitleEndListener,
        OnGetPaymentChannelsListener {

    /**
     * Holds the picture files written by the voucher test; JUnit deletes the folder after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Entries are only "show", "hide", "done " plus the payload or "error " plus the message,
     * which is what await, data and doctorNames parse by prefix.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The full record of the last request, kept because await clears calls.
     */
    private String lastCalls;
    /**
     * A real Robolectric activity, so presenters can show dialogs that ShadowAlertDialog can find.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The same address that EvtarioHttpRequestUtil.post builds its urls from, so every request
        // reaches this server.
        HospitalServer.start(SystemFunction.getHost());
        // Requests carry this user's token; the last steps of
        // listDepartmentDoctorsThroughEachEntryPoint clear it to get a refusal.
        AppSharedPreferencesHelper.setCurrentUser("1001", "token-1001");
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * All success callbacks record "done" and all failure callbacks "error", so one await serves
     * every view and listener.
     */
    public void showProgress() { calls.add("show"); }
    public void hideProgress() { calls.add("hide"); }
    public void createAppointmentFinish(String note) { calls.add("done " + note); }
    public void setHttpException(String error) { calls.add("error " + error); }
    public void createAppointmentOrderIdSuccess(String note) { calls.add("done " + note); }
    public void createAppointmentOrderIdFailure(String error) { calls.add("error " + error); }
    public void getDoctorEnd(String response) { calls.add("done " + response); }
    public void onDoctorByScheduleSuccess(String response) { calls.add("done " + response); }
    public void onDoctorByScheduleFailure(String msg) { calls.add("error " + msg); }
    public void onDoctorByTitleSuccess(String response) { calls.add("done " + response); }
    public void onDoctorByTitleFailure(String msg) { calls.add("error " + msg); }
    public void onGetPaymentVoucherSuccess(String result) { calls.add("done " + result); }
    public void onGetPaymentVoucherFailure(String msg) { calls.add("error " + msg); }

    /** Idles the main looper until a request has ended; returns that last call and forgets the calls. */
    private String await() throws InterruptedException {
        // allMatch is true on an empty list, so waiting goes on until something other than "show"
        // has been recorded.
        MainLooper.idleUntil(() -> !calls.stream().allMatch("show"::equals));
        // The last entry is the outcome: a done or error line, or "hide" when the alert took the
        // place of the error.
        String last = calls.get(calls.size() - 1);
        lastCalls = calls.toString();
        // Cleared so that the next await waits for the next request's own calls.
        calls.clear();
        return last;
    }

    /**
     * Only for done lines: the payload after "done " is parsed as a JSON object.
     */
    private static JSONObject data(String call) {
        return JSON.parseObject(call.substring("done ".length()));
    }

    /**
     * The payload is a JSON array of doctors; their names are joined in order, and an empty array
     * gives "".
     */
    private String doctorNames() throws InterruptedException {
        return JSON.parseArray(await().substring("done ".length())).stream()
                .map(d -> ((JSONObject) d).getString("name")).reduce("", String::concat);
    }

    @Test
    public void createAppointmentInBothFormsAndRefuseATakenSlot() throws Exception {
        CreateAppointmentPresenterImpl presenter = new CreateAppointmentPresenterImpl(this, activity);
        presenter.registerAppointmentCreate("101", "d001", "c1", "2026-12-21", "08:00", "10:00", "1", "i1", "");
        // "show" is recorded at once, before any answer arrives.
        assertEquals("show", calls.get(0));
        String done = await();
        assertEquals("王明", data(done).getString("doctor_name"));
        // The PT form sends time_slot "2" and time_slot_seq "2"; the answer's time_slot_seq is
        // checked.
        presenter.registerAppointmentCreatePT("101", "d001", "c1", "2026-12-21", "2", "10:00", "12:00", "2", "i1", "");
        assertEquals("2", data(await()).getString("time_slot_seq"));
        // Same doctor, date and times as the first booking but another card and info, so the slot
        // is taken.
        presenter.registerAppointmentCreate("101", "d001", "c2", "2026-12-21", "08:00", "10:00", "1", "i2", "");
        await();
        // A refusal with a code gives hide, then the error with the server's message.
        assertEquals("[show, hide, error 该时段已被预约]", lastCalls);
        // No dialog, because that answer had a code and so did not set the alert flag.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void serverFailureShowsTheAlertInsteadOfTheError() throws Exception {
        // The server cannot read "not-a-date" and fails without a code in its answer.
        new CreateAppointmentPresenterImpl(this, activity)
                .registerAppointmentCreate("101", "d001", "c1", "not-a-date", "08:00", "10:00", "1", "i1", "");
        assertEquals("hide", await());
        // The view gets no error line at all; only hide follows show.
        assertEquals("[show, hide]", lastCalls);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void createOrderIdByTimeSlotOrRefuseAnUnknownDoctor() throws Exception {
        CreateAppointmentOrderIdPresenterImpl presenter = new CreateAppointmentOrderIdPresenterImpl(this, activity);
        presenter.registerAppointmentCreateByTimeSlotV1("d003", "c1", "2026-12-22", "102", "i1", "", "", "1", "", "",
                "14:00", "17:00", "3");
        // The answer echoes the booked date.
        assertEquals("2026-12-22", data(await()).getString("date"));
        presenter.registerAppointmentCreateByTimeSlotV1("d999", "c1", "2026-12-22", "102", "i1", "", "", "1", "", "",
                "14:00", "17:00", "3");
        // An unknown doctor guid is refused with a code and the server's message.
        assertEquals("error 没有这位医生", await());
    }

    @Test
    public void listDepartmentDoctorsThroughEachEntryPoint() throws Exception {
        DepartmentDoctorForAppointmentPresenterImpl presenter = new DepartmentDoctorForAppointmentPresenterImpl(this, activity);
        // With true the view records "show"; with false, as in the next call, it does not, which
        // 864 checks.
        presenter.hospitalDepartmentDoctorArrayFilterBySchedule(1, "101", "2026-12-21", true);
        assertEquals("show", calls.get(0));
        // doctorNames joins all names, so this equality means type 1 in department 101 yields
        // exactly one doctor.
        assertEquals("王明", doctorNames());
        presenter.hospitalDepartmentDoctorArrayFilterBySchedule(2, "101", "2026-12-22", false);
        assertFalse(calls.contains("show"));
        assertEquals("李静", doctorNames());
        // The normal and expert interactors report to this test as their listener, with no view.
        new DepartmentDoctorByNormalImpl(activity).hospitalDepartmentDoctorArrayFilterBySchedule(1, "102", "2026-12-26", this);
        assertEquals("张伟", doctorNames());
        new DepartmentDoctorByExpertImpl(activity).hospitalDepartmentDoctorArraySortBySchedule(2, "102", "2026-12-26", this);
        assertEquals("刘芳", doctorNames());
        AppSharedPreferencesHelper.setCurrentUser("", "");
        // With an empty token the server refuses with a code, so the result is an error line, not
        // the alert.
        presenter.hospitalDepartmentDoctorArrayFilterBySchedule(1, "101", "2026-12-21", false);
        assertEquals("error 请先登录", await());
    }

    @Test
    public void requestPaymentVoucherPlainAndWithPictures() throws Exception {
        // Empty start and end times are still accepted; the answer's order_id is used by the
        // vouchers below.
        new CreateAppointmentPresenterImpl(this, activity)
                .registerAppointmentCreate("102", "d004", "c1", "2026-12-26", "", "", "1", "i1", "");
        String orderId = data(await()).getString("order_id");
        PaymentChannelsInteractorImpl interactor = new PaymentChannelsInteractorImpl(activity);
        interactor.getPaymentVoucher("d004", "1", "headache", "13800000000", "wx", orderId, this);
        assertEquals("35", data(await()).getString("amount"));
        ArrayList<String> pictures = new ArrayList<>();
        // Two files of three bytes each in the temporary folder.
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            File picture = folder.newFile(name);
            java.nio.file.Files.write(picture.toPath(), new byte[] {1, 2, 3});
            pictures.add(picture.getPath());
        }
        // A quote, a backslash or a line break in the description still gives the server valid JSON.
        interactor.getPaymentVoucher("d004", "1", "a \"sharp\" C:\\ headache\nsince Monday", "13800000000", "wx",
                orderId, pictures, this);
        // The voucher's payload has its own "data" object with the picture count and the order id.
        JSONObject answer = data(await()).getJSONObject("data");
        assertEquals(2, answer.getIntValue("pictures"));
        assertEquals(orderId, answer.getString("order_id"));
        // A refusal comes with a body; a picture that can't be read fails without one.
        interactor.getPaymentVoucher("d004", "1", "headache", "13800000000", "wx", "A999999", pictures, this);
        // Here the error text is itself JSON, so it is parsed after "error " and its msg read.
        assertEquals("没有这个订单", JSON.parseObject(await().substring("error ".length())).getString("msg"));
        // A third path that names no file, so reading that picture fails.
        pictures.add(new File(folder.getRoot(), "missing.jpg").getPath());
        interactor.getPaymentVoucher("d004", "1", "headache", "13800000000", "wx", orderId, pictures, this);
        // The error comes with a fixed message rather than anything sent by the server.
        assertEquals("error 未知错误", await());
    }
}
