/*
 * Keeps one process-wide list of activities. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy, so any code can finish every activity of one class, or every other one.
 */
package com.brineto.xcommunity.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities created and not yet destroyed, in creation order.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivities(Class<?> cls) {
        // Iterating over a copy keeps the loop valid even if the list changes while it runs.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishOthers(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }
}
