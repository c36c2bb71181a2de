package com.health.patient.dongdali.vaccinemanage.bean;

import java.util.List;

/**
 * One date of the vaccination timeline and the vaccine items due on it.
 */
public class VaccineRecord {

    private final String mDate;
    private final List<VaccineItem> mList;

    public VaccineRecord(String date, List<VaccineItem> list) {
        mDate = date;
        mList = list;
    }

    public String getDate() {
        return mDate;
    }

    public List<VaccineItem> getList() {
        return mList;
    }
}
