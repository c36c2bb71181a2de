package com.garbenor.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The core event system: an event that has ended goes to eventRunEnd of every open BaseActivity.
 * Runs on the main thread.
 */
public class EventManager {

    private static final List<BaseActivity> sActivities = new ArrayList<>();

    static void addActivity(BaseActivity activity) {
        sActivities.add(activity);
    }

    static void removeActivity(BaseActivity activity) {
        sActivities.remove(activity);
    }

    public static void runEnd(Event event) {
        for (BaseActivity activity : new ArrayList<>(sActivities)) {
            activity.eventRunEnd(event);
        }
    }
}
