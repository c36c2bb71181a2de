/*
 * An immutable holder for one vaccine on a timeline date: all five values are set once in the
 * constructor and only read back through getters, with price and count kept as the strings given.
 */
package com.health.patient.dongdali.vaccinemanage.bean;

/**
 * A vaccine of a timeline date; highlighted when it is the one to take.
 */
public class VaccineItem {

    private final String mVaccineId;
    private final String mName;
    private final String mPrice;
    private final String mCount;
    /**
     * Set by whoever builds the item; nothing here decides it.
     */
    private final boolean mHighlight;

    public VaccineItem(String vaccineId, String name, String price, String count, boolean highlight) {
        mVaccineId = vaccineId;
        mName = name;
        mPrice = price;
        mCount = count;
        mHighlight = highlight;
    }

    public String getVaccineId() {
        return mVaccineId;
    }

    public String getName() {
        return mName;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getCount() {
        return mCount;
    }

    public boolean isHighlight() {
        return mHighlight;
    }
}
