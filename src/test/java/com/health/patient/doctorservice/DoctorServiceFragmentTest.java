/*
 * Hosts DoctorServiceFragment in a small activity that is both its DoctorDetailView and its
 * NavigateView and records every callback in order. Before each test the HospitalServer is started
 * at the app's host and a user is set. start then waits on MainLooper until "hide" is recorded,
 * which marks the end of a load. row forces a layout so the RecyclerView creates row views. The
 * tests cover row contents and taps, a reload on the family-doctor event, recreation, a long press
 * on an unsigned service, and the empty view for an empty or failed answer.
 */
package com.health.patient.doctorservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtario.patientbase.event.RefreshFamilyDoctorStateEvent;
import com.galberex.center.R;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.doctordetail.DoctorDetailView;
import com.yht.util.SystemFunction;

import de.greenrobot.event.EventBus;
import hospital.HospitalServer;
import hospital.MainLooper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** DoctorServiceFragment in its host, loading a doctor's services from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DoctorServiceFragmentTest {

    /** The doctor's detail screen: hosts the fragment, hands in itself as NavigateView, has the empty view. */
    public static class Host extends AppCompatActivity implements DoctorDetailView, DoctorServiceContact.NavigateView {
        /**
         * Callbacks are appended in order, and the tests compare whole lists, so an extra or
         * reordered callback fails them.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The root only holds the empty view, which starts GONE, so the empty-answer test can
            // see the fragment make it VISIBLE.
            FrameLayout root = new FrameLayout(this);
            View none = new View(this);
            none.setId(R.id.none_view_include);
            none.setVisibility(View.GONE);
            root.addView(none);
            setContentView(root);
            // After recreate the fragment manager restores the fragment itself, and adding it
            // again would leave two. The recreate test checks that the restored fragment still
            // reaches this host.
            if (savedInstanceState == null) {
                // commitNow adds the fragment before onCreate returns, so setup() also carries it
                // through start and resume.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                        DoctorServiceFragment.newInstance(getIntent().getStringExtra("guid"), this)).commitNow();
            }
        }

        public void showProgress() { calls.add("show"); }
        public void hideProgress() { calls.add("hide"); }
        public void goTo(String functionId) { calls.add("goTo " + functionId); }
        public void onDoctorServiceItemLongClick(String functionId) { calls.add("long " + functionId); }
    }

    /**
     * Each controller, including ones added by repeated start calls, is destroyed in tearDown.
     */
    private final List<ActivityController<Host>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Requests go to SystemFunction.getHost(), where the server is started.
        HospitalServer.start(SystemFunction.getHost());
        AppSharedPreferencesHelper.setCurrentUser("1001", "token-1001");
    }

    @After
    public void tearDown() {
        for (ActivityController<Host> controller : controllers) {
            controller.destroy();
        }
    }

    /** Starts the host for a doctor and waits until the services have been loaded. */
    private Host start(String guid) throws InterruptedException {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class,
                new Intent().putExtra("guid", guid)).setup();
        controllers.add(controller);
        Host host = controller.get();
        // Loading is asynchronous; waiting for "hide" rather than idling once makes sure the
        // answer is bound.
        MainLooper.idleUntil(() -> host.calls.contains("hide"));
        return host;
    }

    private static View row(Host host, int position) {
        RecyclerView list = (RecyclerView) host.findViewById(R.id.service_list);
        // measure(0, 0) is an unspecified measure, and the 1000 by 1000 layout places the rows;
        // without it findViewByPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String cost(View row) {
        return ((TextView) row.findViewById(R.id.cost)).getText().toString();
    }

    @Test
    public void showsServicesAndNavigates() throws Exception {
        Host host = start("d001");
        View plain = row(host, 0);
        View signed = row(host, 1);
        assertEquals("图文咨询", ((TextView) plain.findViewById(R.id.name)).getText().toString());
        // A plain service shows its price per use and hides the flag; a signed one shows the
        // sing_info_1 text and the flag.
        assertEquals("20/次", cost(plain));
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.flag_iv).getVisibility());
        assertEquals(host.getString(R.string.sing_info_1), cost(signed));
        assertEquals(View.VISIBLE, signed.findViewById(R.id.flag_iv).getVisibility());
        ImageView icon = plain.findViewById(R.id.icon);
        // The icon loads asynchronously and only becomes a BitmapDrawable once the image has
        // arrived.
        MainLooper.idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);

        // The click on the plain row gives "goTo consult", and its long press records nothing.
        // Only the signed family-doctor row reports a long press.
        plain.performClick();
        plain.performLongClick();
        signed.performLongClick();
        assertEquals(Arrays.asList("show", "hide", "goTo consult", "long family_doctor"), host.calls);

        // Clearing lets the reload's own show/hide pair be checked alone.
        host.calls.clear();
        // Posting on the default EventBus makes the fragment load the services again.
        EventBus.getDefault().post(new RefreshFamilyDoctorStateEvent());
        MainLooper.idleUntil(() -> host.calls.contains("hide"));
        assertEquals(Arrays.asList("show", "hide"), host.calls);
    }

    @Test
    public void recreatedFragmentStillNavigates() throws Exception {
        start("d001");
        // recreate swaps the instance in the same controller, so get() now returns the new host
        // with its own call list.
        controllers.get(0).recreate();
        Host host = controllers.get(0).get();
        MainLooper.idleUntil(() -> host.calls.contains("hide"));
        row(host, 0).performClick();
        assertEquals(Arrays.asList("show", "hide", "goTo consult"), host.calls);
    }

    @Test
    public void longPressOnUnsignedFamilyDoctorDoesNothing() throws Exception {
        // d003 has an unsigned family-doctor service priced per year, and a long press on it gives
        // no callback.
        Host host = start("d003");
        View unsigned = row(host, 0);
        assertEquals("200/年", cost(unsigned));
        unsigned.performLongClick();
        assertEquals(Arrays.asList("show", "hide"), host.calls);
    }

    @Test
    public void emptyOrFailedAnswerShowsEmptyView() throws Exception {
        // d004 answers with no services and "unknown" fails; both must show the empty view with an
        // empty adapter.
        for (String guid : new String[]{"d004", "unknown"}) {
            Host host = start(guid);
            assertEquals(View.VISIBLE, host.findViewById(R.id.none_view_include).getVisibility());
            assertEquals(0, ((RecyclerView) host.findViewById(R.id.service_list)).getAdapter().getItemCount());
        }
    }
}
