/*
 * Starts the HospitalServer, builds MainActivity and collects the texts of its visible views in
 * screen order. These are printed and compared with the expected start screen. A tap on the third
 * grid item then must start CategoryNavigationActivity with that category's id and title. texts is
 * public static so the category page test reuses it.
 */
package com.health.patient.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galberex.center.R;
import com.health.patient.navigation.CategoryNavigationActivity;
import com.health.patient.navigation.NavigationActivity;
import com.yht.util.SystemFunction;

import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The README's start command: the stand-in server runs, MainActivity starts and its texts are printed. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    /** The texts of the visible views under view, in screen order. */
    public static List<String> texts(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() == View.VISIBLE) {
            // Text views with empty text are skipped.
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            // Depth-first in child order, so a parent's text comes before its children's and
            // siblings keep layout order.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        // The same list is returned so a caller can pass a new list and use the result directly.
        return texts;
    }

    @Test
    public void start() throws Exception {
        HospitalServer.start(SystemFunction.getHost());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        System.out.println("MainActivity shows: " + String.join(" | ", texts));
        assertEquals(Arrays.asList("返回", "医院", "院内服务", "周边服务", "健康知识"), texts);

        // a category of the root opens its own page
        GridView grid = (GridView) activity.findViewById(R.id.ptr_gridview);
        // Position 2 is the third category, which is expected to carry "jiankangzhishi" and its
        // title.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("jiankangzhishi", next.getStringExtra(NavigationActivity.EXTRA_FUNCTION_ID));
        assertEquals("健康知识", next.getStringExtra(NavigationActivity.EXTRA_TITLE));
    }
}
