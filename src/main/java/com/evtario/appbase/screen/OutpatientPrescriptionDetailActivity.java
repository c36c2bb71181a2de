package com.evtario.appbase.screen;

/** An outpatient prescription's details, opened with "prescription_id". */
public class OutpatientPrescriptionDetailActivity extends ExtrasActivity {
}
