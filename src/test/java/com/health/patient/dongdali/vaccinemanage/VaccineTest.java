/*
 * Covers the vaccine timeline and a vaccine's detail screen. timeline feeds VaccineAdapter three
 * records and checks each row's date, its node and connector colours, and its items' backgrounds
 * through assertRow. That includes a recycled row, and a tap on an item checks the detail intent.
 * detail starts the HospitalServer and opens VaccineDetailActivity through its start helper. It
 * then checks the title, fetches each tab's loaded page over HTTP, and taps the two title buttons.
 */
package com.health.patient.dongdali.vaccinemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galberex.center.R;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.dongdali.detail.VaccineDetailActivity;
import com.health.patient.dongdali.vaccinemanage.bean.VaccineItem;
import com.health.patient.dongdali.vaccinemanage.bean.VaccineRecord;
import com.health.patient.main.MainActivity;
import com.yht.util.SystemFunction;
import com.yht.widget.SystemTitle;

import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Arrays;

/** The vaccine timeline and a vaccine's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class VaccineTest {

    /**
     * BLUE marks highlighted titles and bottom connectors, GREY dimmed titles, LIGHT the bottom
     * connector of a row that is not highlighted.
     */
    private static final int BLUE = Color.rgb(43, 168, 244);
    private static final int GREY = Color.rgb(217, 217, 217);
    private static final int LIGHT = Color.rgb(245, 245, 245);

    /**
     * The id doubles as the name, so the detail intent carries the same value in both extras.
     */
    private static VaccineItem item(String id, boolean highlight) {
        return new VaccineItem(id, id, "45", "1", highlight);
    }

    /**
     * Gives the drawable resource a background was inflated from, as recorded by Robolectric's
     * shadow.
     */
    private static int res(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * The background must be a plain ColorDrawable, or the cast throws.
     */
    private static int color(View view, int id) {
        return ((ColorDrawable) view.findViewById(id).getBackground()).getColor();
    }

    /** Date, node and connector colours, and the items' backgrounds. */
    private void assertRow(View row, VaccineRecord record, boolean highlight, int top, int... items) {
        TextView title = row.findViewById(R.id.title);
        assertEquals(record.getDate(), title.getText().toString());
        assertEquals(highlight ? BLUE : GREY, title.getCurrentTextColor());
        assertEquals(highlight ? R.drawable.vaccine_record_pot_able : R.drawable.vaccine_record_pot_disable,
                res(row.findViewById(R.id.pot)));
        // The top connector is passed in rather than derived from highlight: the rows give BLUE,
        // BLUE, then LIGHT after the non-highlighted second row.
        assertEquals(top, color(row, R.id.top));
        assertEquals(highlight ? BLUE : LIGHT, color(row, R.id.bottom));
        ViewGroup list = row.findViewById(R.id.list);
        // The child count must equal the item count, so a reused row may not keep stale children.
        assertEquals(items.length, list.getChildCount());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], res(list.getChildAt(i)));
        }
    }

    @Test
    public void timeline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VaccineAdapter adapter = new VaccineAdapter(activity);
        adapter.setDatas(Arrays.asList(
                new VaccineRecord("01-01", Arrays.asList(item("v01", true))),
                new VaccineRecord("02-01", Arrays.asList(item("a", false), item("b", false))),
                new VaccineRecord("03-01", Arrays.asList(item("c", false), item("v02", true), item("d", false)))));
        View row0 = adapter.getView(0, null, null);
        // One item gets the single-item background, two items a top and a bottom one, and three a
        // top, center and bottom one, each able or disable by its own highlight.
        assertRow(row0, adapter.getItem(0), true, BLUE, R.drawable.vaccine_item_signal_bg_able);
        View row1 = adapter.getView(1, null, null);
        assertRow(row1, adapter.getItem(1), false, BLUE,
                R.drawable.vaccine_item_top_bg_disable, R.drawable.vaccine_item_bottom_bg_disable);
        // Recycled, a row shows only its new items.
        assertRow(adapter.getView(2, row1, null), adapter.getItem(2), true, LIGHT,
                R.drawable.vaccine_item_top_bg_disable, R.drawable.vaccine_item_center_bg_able,
                R.drawable.vaccine_item_bottom_bg_disable);

        ((ViewGroup) row0.findViewById(R.id.list)).getChildAt(0).performClick();
        // The tap on the first row's only item starts the detail screen with "v01" as both id and
        // name.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VaccineDetailActivity.class, shadowOf(intent).getIntentClass());
        assertEquals("v01", intent.getStringExtra("VaccineDetailActivity_vaccine_id"));
        assertEquals("v01", intent.getStringExtra("VaccineDetailActivity_vaccine_name"));
    }

    @Test
    public void detail() throws Exception {
        // The detail screen loads its pages from this server as the user set here.
        HospitalServer.start(SystemFunction.getHost());
        AppSharedPreferencesHelper.setCurrentUser("1", "t1");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VaccineDetailActivity.start(caller, "v01", "乙肝疫苗");
        // The activity is built from the intent the start helper put together, so it sees exactly
        // those extras.
        VaccineDetailActivity activity = Robolectric.buildActivity(VaccineDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        SystemTitle title = (SystemTitle) activity.findViewById(R.id.system_title);
        assertEquals("乙肝疫苗", title.getTitle().toString());

        // Each tab: a web view of the server's page of its kind.
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.drug_order_tab_layout);
        // Each tab's expected title, and a phrase that the page fetched for it must contain.
        String[] titles = {"疫苗介绍", "接种须知"}, pages = {"共3剂", "暂缓接种"};
        assertEquals(2, tabs.getTabCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>",
            // and each fragment's view here is a WebView.
            WebView page = (WebView) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView();
            // The loaded URL is fetched again from the server and read as UTF-8 to check the
            // page's text.
            String html = new String(new URL(shadowOf(page).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
            assertTrue(html.contains(pages[i]));
        }

        // The title's second child opens MainActivity, and its first child finishes this screen.
        title.getChildAt(1).performClick();
        assertEquals(MainActivity.class, shadowOf(shadowOf(activity).getNextStartedActivity()).getIntentClass());
        title.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
