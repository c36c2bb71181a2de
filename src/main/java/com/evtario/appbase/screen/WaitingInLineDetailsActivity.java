package com.evtario.appbase.screen;

/** The waiting-in-line details, opened with "title" and "url_params". */
public class WaitingInLineDetailsActivity extends ExtrasActivity {
}
