/*
 * Feeds a view pager two web pages for one vaccine: getItem builds a server URL carrying the
 * vaccine id, the page kind and the current user token. It passes the URL through the arguments of
 * a new WebPageFragment, which loads it into a fresh WebView. PAGES and TITLES are read at the
 * same position, so their order sets the tabs.
 */
package com.health.patient.dongdali.detail;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evtario.appbase.AppBaseApplication;
import com.galberex.center.R;
import com.health.im.AppSharedPreferencesHelper;
import com.yht.util.SystemFunction;

/**
 * The pages of a vaccine: each one the hospital server's web page of that kind for the vaccine id.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /** The server's page kinds and their tab titles. */
    private static final String[] PAGES = {"intro", "notice"};
    /**
     * Must match PAGES in length and order, because getCount uses only PAGES.length.
     */
    private static final int[] TITLES = {R.string.vaccine_tab_intro, R.string.vaccine_tab_notice};

    private final String mVaccineId;

    public FragmentAdapter(FragmentManager fm, String vaccineId) {
        super(fm);
        mVaccineId = vaccineId;
    }

    @Override
    public Fragment getItem(int position) {
        // For position 1 the query ends with page=notice; appendQueryParameter encodes each value,
        // and the token is read afresh each time a page is made.
        String url = Uri.parse(SystemFunction.getHost() + "/vaccine/page").buildUpon()
                .appendQueryParameter("vaccine_id", mVaccineId)
                .appendQueryParameter("page", PAGES[position])
                .appendQueryParameter("token", AppSharedPreferencesHelper.getCurrentUserToken())
                .build().toString();
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString(WebPageFragment.URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppBaseApplication.getInstance().getString(TITLES[position]);
    }

    /** A web view of the url in its arguments. */
    public static class WebPageFragment extends Fragment {

        static final String URL = "url";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            WebView webView = new WebView(getContext());
            // The URL comes from the arguments, which the fragment manager keeps when it recreates
            // the fragment.
            webView.loadUrl(getArguments().getString(URL));
            return webView;
        }
    }
}
