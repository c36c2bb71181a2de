package com.garbenor.core;

/**
 * An event of the core event system: its code, whether it succeeded, and its parameters.
 */
public class Event {

    private final int mEventCode;
    private final boolean mSuccess;
    private final Object[] mParams;

    public Event(int eventCode, boolean success, Object... params) {
        mEventCode = eventCode;
        mSuccess = success;
        mParams = params;
    }

    public int getEventCode() {
        return mEventCode;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public Object getParamAtIndex(int index) {
        return mParams[index];
    }
}
