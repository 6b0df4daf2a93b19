/*
 * Runs UpgradeService against the shared test server. publishVersion sets what the server
 * announces, and check builds the service the home screen starts and waits for the version reply.
 * The tests then press dialog buttons and read the dialogs and the install intent. The cases
 * cover: an offered upgrade with download and install, a failed MD5 check with deletion and retry,
 * reuse of a good file, a body of unknown length, and the version comparison.
 */
package com.mivatia.league.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.view.home.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeServiceTest {
    /**
     * This is the process-wide server returned by LiveServer.start, so versions published in one
     * test stay until another test republishes.
     */
    LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
        // Each test signs in a new user; newPhone's counter gives every user a distinct phone.
        LiveServer.signIn(LiveServer.newUser("升级"));
    }

    /** Runs the UpgradeService the home screen starts, until its getversion request is answered. */
    static UpgradeService check(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), intent.getComponent().getClassName());
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, as a first start
        // would.
        UpgradeService service = Robolectric.buildService(UpgradeService.class, intent).create().startCommand(0, 1).get();
        // The wait ends once the reply has filled versionEntity; the later asserts read it.
        LiveServer.waitUntil(() -> service.versionEntity != null);
        return service;
    }

    static boolean shows(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // This is true only when the dialog is still showing and some view in it contains the
        // text.
        return dialog.isShowing() && !found.isEmpty();
    }

    @Test
    public void newerVersionOffersUpgradeThatDownloadsChecksAndInstallsTheFile() throws Exception {
        // No dialog follows for version 1.0 code 1, so the running app counts as up to date for
        // it.
        server.publishVersion("1.0", 1, new byte[]{1});
        check(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // A fixed seed makes the 300000 bytes repeatable; the saved file is compared with them
        // byte for byte.
        byte[] apk = new byte[300000];
        new Random(4).nextBytes(apk);
        server.publishVersion("1.1", 2, apk);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpgradeService service = check(main);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(offer, "升级提示"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        LiveServer.waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "下载完成"));
        assertTrue(shows(ShadowDialog.getLatestDialog(), "100%"));
        assertTrue(service.progress > 10);
        // The install intent is recorded on the application, not on the MainActivity that started
        // the service.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data path is the downloaded file itself, so its bytes must equal the
        // published ones.
        File saved = new File(install.getData().getPath());
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void badMd5FailsAndDeletesTheFileRetryDownloadsAgainAGoodFileIsInstalledWithoutDownload() {
        server.publishVersion("1.2", 3, new byte[5000]);
        UpgradeService service = check(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The real MD5 is kept, then replaced with "0" so the finished download fails its check.
        String md5 = service.versionEntity.appMd5;
        service.versionEntity.appMd5 = "0";
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveServer.waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "下载失败"));
        // A failed check deletes the file and starts no install.
        assertFalse(new File(service.filePath).exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Before pressing retry (the negative button), the real MD5 is restored, so the second
        // download passes.
        service.versionEntity.appMd5 = md5;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        LiveServer.waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "下载完成"));
        assertEquals(service.filePath, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getPath());

        // Republishing under the same name and code with other bytes changes nothing the service
        // holds. downloadOrInstall then finds the saved file matching the stored MD5 and installs
        // it at once. One idle is enough, with no wait for a download.
        server.publishVersion("1.2", 3, new byte[1]);
        service.downloadOrInstall();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "下载完成"));
        assertEquals(service.filePath, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void aDownloadOfUnknownLengthIsCheckedAndInstalled() {
        server.publishVersion("1.3", 4, new byte[]{7});
        UpgradeService service = check(Robolectric.buildActivity(MainActivity.class).setup().get());
        // saveBody is called directly on a file in the app's apk directory, bypassing the HTTP
        // download.
        service.filePath = new File(App.getInstance().getApkDir(), "unknown_length").getPath();
        // A content length of -1 means the length is unknown, so saveBody must still write and
        // check the body. It returns true here.
        assertTrue(service.new Downloader().saveBody(ResponseBody.create(null, -1, new Buffer().write(new byte[]{7})), service.filePath));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "下载完成"));
    }

    @Test
    public void updateIsRequiredForAHigherCodeOrANewerDottedName() {
        // This service is only created, not started, so it sends no request; the package info is
        // edited in place through the shadow.
        UpgradeService service = Robolectric.buildService(UpgradeService.class).create().get();
        PackageInfo current = shadowOf(service.getPackageManager()).getInternalMutablePackageInfo(service.getPackageName());
        current.versionName = "1.9";
        current.versionCode = 9;
        // Worked cases with the current app at 1.9 and code 9. Equal name and code, an empty name,
        // and the older 1.8/8 need no update. Code 10, name 2.0, and name 1.10 do, since 10 > 9
        // when the dotted parts compare as numbers.
        assertFalse(service.isUpdateRequired("1.9", 9));
        assertFalse(service.isUpdateRequired("", 9));
        assertFalse(service.isUpdateRequired("1.8", 8));
        assertTrue(service.isUpdateRequired("1.9", 10));
        assertTrue(service.isUpdateRequired("2.0", 9));
        assertTrue(service.isUpdateRequired("1.10", 9));
        current.versionName = "1.10";
        // With the current app at 1.10, offering 1.9 is older, so the same comparison answers
        // false.
        assertFalse(service.isUpdateRequired("1.9", 9));
    }
}
