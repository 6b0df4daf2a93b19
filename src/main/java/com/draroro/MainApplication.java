package com.draroro;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;

/**
 * Application base of the library. BaseActivity reports every lifecycle step here; the resume and
 * pause steps are handed on to the hooks onActivityResume/onActivityPause that apps override.
 */
public class MainApplication extends Application {
    protected static MainApplication mainInstance;

    public static MainApplication getInstance() {
        return mainInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainInstance = this;
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityRestarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        onActivityResume(activity);
    }

    public void onActivityPaused(Activity activity) {
        onActivityPause(activity);
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Hook for apps: runs each time an activity comes to the front.
     */
    public void onActivityResume(Activity activity) {
    }

    /**
     * Hook for apps: runs each time an activity leaves the front.
     */
    public void onActivityPause(Activity activity) {
    }

    /**
     * A directory under the external storage root, made first when create is true.
     */
    public File getDirectory(String path, boolean create) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The device id (ANDROID_ID), sent with every request and on registration. (It cannot be
     * named getDeviceId: Context has an int getDeviceId() since API 34.)
     */
    public String getMachineCode() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Full URL of an image path; the library passes the path on unchanged, apps that know their
     * image server override it.
     */
    public String getImageUrl(String path) {
        return path;
    }
}
