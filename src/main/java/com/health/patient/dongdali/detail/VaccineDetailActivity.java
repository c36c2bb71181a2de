/*
 * Shows one vaccine's detail pages in a tabbed pager and fills the title bar from the launch
 * intent. start puts the vaccine id and name into the intent. onCreate reads the id for the page
 * adapter and the name for the title, and the title's close button returns to the main screen.
 */
package com.health.patient.dongdali.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.health.patient.main.MainActivity;
import com.evtario.patientbase.PatientBaseActivity;
import com.galberex.center.R;
import com.yht.util.UiUtils;
import com.yht.widget.SystemTitle;

public class VaccineDetailActivity extends PatientBaseActivity {

    private       FragmentAdapter mAdapter;
    /**
     * Keys carry the class name as a prefix so they do not clash with other extras in the same
     * intent.
     */
    private static final    String VACCINE_ID   = VaccineDetailActivity.class.getSimpleName() + "_vaccine_id";
    private static final    String VACCINE_NAME = VaccineDetailActivity.class.getSimpleName() + "_vaccine_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_detail);
        String vaccine_id = this.getIntent().getStringExtra(VACCINE_ID);
        ViewPager viewPager = ButterKnife.findById(this, R.id.view_pager);
        // The pager and tabs are set up only when the layout contains them, and the tabs are bound
        // to the pager that holds the adapter.
        if (viewPager != null) {
            mAdapter = new FragmentAdapter(getSupportFragmentManager(), vaccine_id);
            viewPager.setAdapter(mAdapter);
            TabLayout tabLayout = ButterKnife.findById(this, R.id.drug_order_tab_layout);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }
        }
        String vaccine_name = this.getIntent().getStringExtra(VACCINE_NAME);
        SystemTitle system_title = (SystemTitle) this.findViewById(R.id.system_title);
        UiUtils.decodeSystemTitle(system_title, this.getIntent(), "", vaccine_name, backClickListener);

        // The close button goes to MainActivity instead of back through the stack; the back action
        // uses the backClickListener passed to decodeSystemTitle above.
        system_title.setLeftClose(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.start(VaccineDetailActivity.this,false);

            }
        });


    }

    public static void start(final Context context, String vaccine_id ,String vaccine_name) {
        Intent intent = new Intent(context, VaccineDetailActivity.class);
        intent.putExtra(VACCINE_ID,vaccine_id);
        intent.putExtra(VACCINE_NAME,vaccine_name);
        context.startActivity(intent);

    }

}
