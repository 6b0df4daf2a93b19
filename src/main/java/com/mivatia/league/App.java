/*
 * Application singleton that runs one setup path in onCreate. It publishes itself in a static
 * field, reads the server address from manifest metadata with a string-resource fallback, loads
 * the URL model and starts a background copy of the bundled area database. The rest is keyed
 * preference storage: config, URL config, user info and the discover list are stored as JSON, the
 * login account and hashed password as strings, and the share type and union reward in a file
 * named after the login account. Image and API addresses are built from urlModel, so onCreate must
 * have run before those builders are called.
 */
package com.mivatia.league;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.draroro.MainApplication;
import com.draroro.util.FileUtils;
import com.draroro.util.JsonUtils;
import com.draroro.util.PasswordHasher;
import com.draroro.util.PreferenceUtils;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.DiscoverModel;
import com.mivatia.league.model.UrlModel;
import com.mivatia.league.model.UserModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class App extends MainApplication {
    /**
     * Set in onCreate before AreaCopyThread starts, because that thread reads it as its context.
     */
    protected static App instance;
    public String serverUrl;
    public UrlModel urlModel;

    public static App getInstance() {
        return instance;
    }

    /**
     * Only NameNotFoundException is caught, but the finally block runs either way, so a failed
     * lookup or an absent key leaves serverUrl set to the R.string.server_value resource.
     */
    private void initUrlConfig() {
        try {
            serverUrl = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(getString(R.string.server_key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            serverUrl = serverUrl == null ? getString(R.string.server_value) : serverUrl;
        }
        // urlModel comes from UrlModel.getUrl(), not from the urlConfig preference that
        // getUrlConfig reads.
        urlModel = UrlModel.getUrl();
    }

    private void startAreaCopy() {
        AreaCopyThread thread = new AreaCopyThread(this);
        thread.start();
    }

    /**
     * Turns a relative picture path into an address on the picture server; empty paths, paths
     * starting with http and paths under external storage are returned unchanged. A leading
     * separator is added if missing, and the port is inserted only when pic_port is non-empty:
     * with pic_url base and port 81, img/a.jpg becomes base:81/img/a.jpg.
     */
    public String resolvePicUrl(String path) {
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!TextUtils.isEmpty(path) && !path.startsWith("http") && !path.startsWith(sdcardPath)) {
            if (!path.startsWith(File.separator)) {
                path = File.separator + path;
            }
            if (!TextUtils.isEmpty(urlModel.pic_port)) {
                path = urlModel.pic_url + ":" + urlModel.pic_port + path;
            } else {
                path = urlModel.pic_url + path;
            }
        }
        return path;
    }

    public void saveShareType(int type) {
        PreferenceUtils.put(this, getPreferenceFileName(), "share_type", type);
    }

    public void saveConfig(ConfigModel config) {
        PreferenceUtils.putString(this, "config", JsonUtils.toJson(config));
    }

    public void saveUrlConfig(UrlModel url) {
        PreferenceUtils.putString(this, "urlConfig", JsonUtils.toJson(url));
    }

    public void saveUserInfo(UserModel userInfo) {
        PreferenceUtils.putString(this, "preference_login_userinfo", JsonUtils.toJson(userInfo));
    }

    /**
     * Writes the account, the hashed password and the user info as three separate preference
     * writes; isLoggedIn needs all three to be non-empty.
     */
    public void saveLogin(String account, String password, UserModel userModel) {
        saveLoginAccount(account);
        saveLoginPassword(password);
        saveUserInfo(userModel);
    }

    public void saveDiscover(ArrayList<DiscoverModel> discover) {
        PreferenceUtils.putString(getApplicationContext(), "discover", JsonUtils.toJson(discover));
    }

    public void saveFirstScare(boolean firstScare) {
        PreferenceUtils.put(getApplicationContext(), "firstScare", firstScare);
    }

    /**
     * Copies raw resource recourseId to the database path for databaseName when no file exists
     * there yet, creating parent folders first and streaming in 1024-byte chunks. If the file
     * already exists, it is copied to a file named area in getApkDir() instead. Returns false when
     * any step throws and true otherwise.
     */
    public boolean copyDatabase(Context context, String databaseName, int recourseId) {
        FileOutputStream out = null;
        InputStream in = null;
        boolean isOk = true;
        try {
            String dir = context.getDatabasePath(databaseName).getAbsolutePath();
            File file = new File(dir);
            if (!file.exists()) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                in = context.getResources().openRawResource(recourseId);
                out = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int size = 0;
                // read returns -1 at end of stream, which fails the > 0 test and ends the copy.
                while ((size = in.read(buffer)) > 0) {
                    out.write(buffer, 0, size);
                }
                out.flush();
            } else {
                FileUtils.copyFile(dir, getApkDir().getAbsolutePath() + File.separator + "area");
            }
        } catch (Exception e) {
            e.printStackTrace();
            isOk = false;
        } finally {
            // close failures are ignored and do not change the result
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        return isOk;
    }

    @Override
    public String getImageUrl(String path) {
        return resolvePicUrl(path);
    }

    /**
     * Builds the address the same way as resolvePicUrl, then removes every occurrence of
     * _thumb.png or _thumb.jpg, including from absolute and local paths; with no port,
     * img/a_thumb.jpg becomes pic_url followed by /img/a.jpg.
     */
    public String resolveThumbUrl(String path) {
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!TextUtils.isEmpty(path)) {
            if (!path.startsWith("http") && !path.startsWith(sdcardPath)) {
                if (!path.startsWith(File.separator)) {
                    path = File.separator + path;
                }
                if (!TextUtils.isEmpty(urlModel.pic_port)) {
                    path = urlModel.pic_url + ":" + urlModel.pic_port + path;
                } else {
                    path = urlModel.pic_url + path;
                }
            }
            path = path.replace("_thumb.png", "").replace("_thumb.jpg", "");
        }
        return path;
    }

    public void saveUnionReward(boolean isUnionReward) {
        PreferenceUtils.put(getApplicationContext(), getPreferenceFileName(), "unionReard", isUnionReward);
    }

    public void saveLoginPassword(String password) {
        // Only PasswordHasher's output is stored, so getLoginPassword returns the hash, not the
        // typed password.
        PreferenceUtils.putString(this, "login_password", PasswordHasher.hash(password));
    }

    public void saveLoginAccount(String account) {
        PreferenceUtils.putString(getApplicationContext(), "login_account", account);
    }

    /**
     * Appends :api_port to api_url only when the port is non-empty; isServerPage takes its host
     * from this result.
     */
    public String getApiUrl() {
        return !TextUtils.isEmpty(urlModel.api_port) ? urlModel.api_url + ":" + urlModel.api_port : urlModel.api_url;
    }

    /** Whether url is a page of the app's own server host. */
    public boolean isServerPage(String url) {
        // Compares only the hosts, as exact strings, so scheme, port and path are ignored; a null
        // url gives false.
        return url != null && Uri.parse(getApiUrl()).getHost().equals(Uri.parse(url).getHost());
    }

    /**
     * Returns null when nothing is stored, unlike getConfig.
     */
    public UrlModel getUrlConfig() {
        String config = PreferenceUtils.getString(this, "urlConfig", "");
        if (!TextUtils.isEmpty(config)) {
            return JsonUtils.fromJson(config, UrlModel.class);
        } else {
            return null;
        }
    }

    /**
     * When nothing is stored this returns a fresh ConfigModel rather than null.
     */
    public ConfigModel getConfig() {
        String config = PreferenceUtils.getString(this, "config", "");
        if (!TextUtils.isEmpty(config)) {
            return JsonUtils.fromJson(config, ConfigModel.class);
        } else {
            return new ConfigModel();
        }
    }

    /**
     * Returns an empty string when no user info has been saved.
     */
    public String getToken() {
        UserModel userModel = getUserInfo();
        return userModel == null ? "" : userModel.Token;
    }

    public UserModel getUserInfo() {
        String config = PreferenceUtils.getString(this, "preference_login_userinfo", "");
        if (!TextUtils.isEmpty(config)) {
            return JsonUtils.fromJson(config, UserModel.class);
        } else {
            return null;
        }
    }

    public String getLoginAccount() {
        return PreferenceUtils.getString(this, "login_account", "");
    }

    public String getLoginPassword() {
        return PreferenceUtils.getString(this, "login_password", "");
    }

    @Override
    public void onActivityResume(Activity activity) {
        com.b.a.b_2.b(this);
    }

    /**
     * Blanking only the password makes isLoggedIn false while the account and user info stay
     * stored.
     */
    public void clearLoginPassword() {
        PreferenceUtils.putString(getApplicationContext(), "login_password", "");
    }

    @Override
    public void onActivityPause(Activity activity) {
        com.b.a.b_2.a(this);
    }


    public boolean isLoggedIn() {
        String account = getLoginAccount();
        String password = getLoginPassword();
        String token = getToken();
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(token);
    }

    /**
     * DiscoverListType supplies the generic list type; with nothing stored, the default [] parses
     * to an empty list.
     */
    public ArrayList<DiscoverModel> getDiscover() {
        Type type = new DiscoverListType(this).getType();
        return (ArrayList<DiscoverModel>) JsonUtils.fromJsonType(PreferenceUtils.getString(this, "discover", "[]"), type);
    }

    /**
     * Returns true until saveFirstScare stores a value.
     */
    public boolean isFirstScare() {
        return PreferenceUtils.getBoolean(this, "firstScare", true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The identity check stops the logger setup, URL loading and area copy from repeating for
        // the same instance. Logging is switched off with LogLevel.NONE, and instance is assigned
        // before the copy thread starts.
        if (instance != this) {
            instance = this;
            Logger
                    .init("league")
                    .logLevel(LogLevel.NONE);
            initUrlConfig();
            startAreaCopy();
        }
    }

    /**
     * Defaults to true for each account until saveUnionReward writes to that account's file.
     */
    public boolean isUnionReward() {
        return PreferenceUtils.getBoolean(this, getPreferenceFileName(), "unionReard", true);
    }

    /**
     * share_type and unionReard are stored in a file named after the current login account plus
     * .xml, so each account keeps its own values, and changing the account changes which file is
     * read.
     */
    public String getPreferenceFileName() {
        return getLoginAccount() + ".xml";
    }

    public int getShareType() {
        return PreferenceUtils.getInt(this, getPreferenceFileName(), "share_type", 0);
    }

    /**
     * Prefers an apk folder inside the external cache directory and creates it if needed; when
     * that directory is unavailable, it falls back to getDirectory with a league/apk path.
     */
    public File getApkDir() {
        File dir;
        File cacheDir = getExternalCacheDir();
        if (cacheDir != null && cacheDir.exists()) {
            dir = new File(cacheDir, "/apk/");
            if(!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            dir = getDirectory("/league/apk/", true);
        }
        return dir;
    }

    /**
     * Uses the same layout as getApkDir, with temp in place of apk.
     */
    public File getTempDir() {
        File dir;
        File cacheDir = getExternalCacheDir();
        if (cacheDir != null && cacheDir.exists()) {
            dir = new File(cacheDir, "/temp/");
            if(!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            dir = getDirectory("/league/temp/", true);
        }
        return dir;
    }


}
