/*
 * Checks the server for a newer app version, prompts the user, downloads the APK and launches the
 * installer. onStartCommand sends a version request; its subscriber stores versionEntity and posts
 * to versionHandler, whose prompt buttons call downloadOrInstall. The Downloader streams the body
 * to filePath and posts status codes to downloadHandler, which drives the progress dialog.
 * progress, filePath, progressDialog and updateOptional are package fields shared with these
 * helper classes.
 */
package com.mivatia.league.upgrade;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.mivatia.league.App;
import com.mivatia.league.api.ApiClient;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetVersionRequest;
import com.mivatia.league.api2.FileApi;
import com.mivatia.league.model.ClientVersionEntity;
import com.draroro.MainApplication;
import com.draroro.utils.PasswordHasher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class UpgradeService extends Service {

    int progress = 0;
    /**
     * Both handlers are created during field initialization, so their messages are handled on the
     * thread that constructs the service.
     */
    Handler versionHandler = new VersionCheckHandler(this);
    BaseRequest versionRequest;
    Handler downloadHandler = new DownloadHandler(this);
    private int timeoutMillis = 10000;
    ClientVersionEntity versionEntity;
    DownloadProgressDialog progressDialog;

    private int maxRetryCount = 5;

    String filePath;
    /**
     * Starts true, and only VersionCheckHandler sets it false, for a forced update. It then
     * decides dialog cancelability and whether cancelling exits the app.
     */
    boolean updateOptional = true;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        versionEntity = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means a killed process does not restart the service. The request handle
        // is kept so the subscriber can cancel it once a result arrives.
        versionRequest = GetVersionRequest.create().withPackageName().execute(new VersionSubscriber(this));
        return Service.START_NOT_STICKY;
    }

    /**
     * 版本号更大或版本名更新时，即为服务器最新版本
     *
     * @return 是否需要更新
     */
    boolean isUpdateRequired(String versionName, double verNo) {
        // An update is needed when the server number exceeds the installed versionCode (for
        // example 12.0 against 11), or when isNewerVersion ranks the name higher. If the package
        // can't be found, no update is reported.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(MainApplication.getInstance().getPackageName(), 0);
            if (packageInfo == null) return false;
            String currentVersion = packageInfo.versionName;
            int currentVersionCode = packageInfo.versionCode;
            Logger.i("currentVersionCode:" + currentVersionCode + ",newVersionCode:" + verNo);
            Logger.i("currentVersion:" + currentVersion + ",newVersion:" + versionName);
            boolean update = verNo > currentVersionCode;
            return update || isNewerVersion(versionName, currentVersion);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    final void installApk() {
        try {
            Intent intent = new Intent();
            // NEW_TASK is required because the activity is started from a service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri data = Uri.fromFile(new File(filePath));
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadOrInstall() {
        // A null or empty appPath leaves nothing to fetch, so the user only gets a toast.
        if (TextUtils.isEmpty(versionEntity.appPath)) {
            Toast.makeText(getApplication(), "下载地址错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // The file name is a fixed prefix plus the server's version name, so each version name
        // maps to its own file in the APK directory.
        filePath = App.getInstance().getApkDir().getAbsolutePath() + File.separator + "ddj_buyer_V" + versionEntity.appVername;
        File apkFile = new File(filePath);
        // 如果已下载，先用MD5校验文件，再安装
        String apkMd5 = PasswordHasher.fileMd5(filePath);
        // An existing file is deleted unless the server sent an MD5 and it matches the file's
        // hash, so only a verified earlier download survives.
        if ((TextUtils.isEmpty(versionEntity.appMd5) || !versionEntity.appMd5.equals(apkMd5)) && apkFile != null && apkFile.exists()) {
            apkFile.delete();
        }
        if (apkFile.exists()) {
            // Posting 5 and then 0 replays a start and a finish, which shows the completed dialog
            // and launches the installer without downloading again.
            downloadHandler.sendEmptyMessage(5);
            downloadHandler.sendEmptyMessage(0);
        } else {
            Downloader downloader = new Downloader();
            downloader.start();
        }
    }

    /**
     * Queues one Retrofit download of versionEntity.appPath into filePath. The response goes to a
     * DownloadCallback that holds this Downloader.
     */
    class Downloader {
        final UpgradeService service = UpgradeService.this;

        // 保存文件地址 ，需要存储权限
        File outputFile;

        public void start() {
            FileApi fileApi = ApiClient.getInstance().getFileService();
            outputFile = new File(filePath);
            if (outputFile != null && outputFile.exists()) {
                outputFile.delete();
            }
            fileApi.download(versionEntity.appPath).enqueue(new DownloadCallback(this));
        }

        /**
         * Streams the body to filePath in 4 KB chunks. It posts 5 at the start and 1 on progress
         * steps, then 0 if the checks pass, or deletes the file and posts 3 otherwise. It returns
         * false whenever it posts 3.
         */
        final boolean saveBody(ResponseBody body, String path) {
            try {
                boolean flag = true;
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    outputFile = new File(filePath);
                    downloadHandler.sendEmptyMessage(5);
                    byte[] fileReader = new byte[4096];
                    long fileSize = body.contentLength();
                    long fileSizeDownloaded = 0;
                    inputStream = body.byteStream();
                    //写文件
                    outputStream = new FileOutputStream(outputFile);
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(fileReader, 0, read);
                        fileSizeDownloaded += read;
                        // The counter rises by at most one per chunk. For example, with 100000
                        // bytes, after the first 4096 bytes 100*4096/100000-1 = 3, so progress
                        // goes from 1 to 2. With length -1 the result is negative, so only the
                        // first chunk posts.
                        if (progress == 0 || 100 * fileSizeDownloaded / fileSize - 1 >= progress) {
                            // 防止执行太多次update
                            progress++;
                            downloadHandler.sendEmptyMessage(1);
                        }
                    }
                    outputStream.flush();
                    // 下载完成，先核对长度（长度未知时不核对），再用MD5校验文件，然后安装
                    if ((fileSize == -1 || fileSizeDownloaded == fileSize) && !TextUtils.isEmpty(versionEntity.appMd5)
                            && versionEntity.appMd5.equals(PasswordHasher.fileMd5(outputFile.getAbsolutePath()))) {
                        downloadHandler.sendEmptyMessage(0);
                    } else {
                        flag = false;
                        if (outputFile.exists()) {
                            outputFile.delete();
                        }
                        downloadHandler.sendEmptyMessage(3);
                    }
                } catch (IOException e) {
                    flag = false;
                    if (outputFile != null && outputFile.exists() ) {
                        outputFile.delete();
                    }
                    downloadHandler.sendEmptyMessage(3);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
                return flag;
            } catch (IOException e) {
                if (outputFile != null && outputFile.exists()) {
                    outputFile.delete();
                }
                downloadHandler.sendEmptyMessage(3);
                return false;
            }
        }
    }

    /**
     * Compares dot-separated segments from left to right. A longer segment wins; segments of equal
     * length compare as strings. For example, 2.0.3 against 2.0.12 returns false at the third
     * segment. If all shared segments match, the version with more segments wins, so 1.2.1 beats
     * 1.2.
     */
    public boolean isNewerVersion(String serverVer, String currentVersion) {
        if (serverVer == null || "".equals(serverVer)) return false; // 空版本号
        // 逐段比较，段内数字位数多者为大（"1.10" 新于 "1.9"）
        String[] server = serverVer.split("\\."), current = currentVersion.split("\\.");
        for (int i = 0; i < server.length && i < current.length; i++) {
            int result = server[i].length() != current[i].length()
                    ? server[i].length() - current[i].length() : server[i].compareTo(current[i]);
            if (result != 0) return result > 0;
        }
        return server.length > current.length;
    }

    /**
     * Each call reaches onStartCommand and sends a new version request.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, UpgradeService.class);
        activity.startService(intent);
    }
}
