package com.draroro.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, kept up to date by BaseActivity, and the one on top (the last
 * resumed).
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    protected final List<Activity> activities = new ArrayList<>();
    protected Activity topActivity;

    protected UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        if (topActivity == activity) {
            topActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public void setTopActivity(Activity activity) {
        topActivity = activity;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    /**
     * Finishes every open activity.
     */
    public void clear() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Leaves the app by closing all its screens.
     */
    public void exitApp() {
        clear();
    }
}
