/*
 * Opens SettingActivity from the profile tab for a new user and taps its rows in turn by their
 * text: clear cache, feedback, about and logout. Clearing is checked on real files, one in the
 * app's temp directory and one in Glide's disk cache. The two web rows are checked by the URL and
 * title extras they pass to WebActivity, and logout by the login screen it starts and the stored
 * login password.
 */
package com.mivatia.league.view.profile;

import static com.mivatia.league.view.profile.ProfileKit.next;
import static com.mivatia.league.view.profile.ProfileKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.view.home.WebActivity;
import com.mivatia.league.view.login.LoginActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
    }

    @Test
    public void clearCacheFeedbackAboutAndLogout() throws Exception {
        LiveServer.signIn(LiveServer.newUser("小钱"));
        SettingActivity setting = ProfileKit.openFromProfile(ProfileKit.profileTab(), "设置", SettingActivity.class);
        View root = setting.getBinding().getRoot();
        // Glide and its disk cache are static singletons that outlive each test's application: start them afresh, so
        // that the disk cache is this test's.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field wrapper = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
        // Both files must be gone after clearing. The second one sits in Glide's default disk
        // cache directory under the app's cache directory, which is why Glide is reset just above.
        File temp = new File(App.getInstance().getTempDir(), "share_logo.jpg");
        File glide = new File(new File(App.getInstance().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR), "picture.0");
        glide.getParentFile().mkdirs();
        // createNewFile returns false for a file that already exists, so this also shows that
        // neither file was present before the clear.
        assertTrue(temp.createNewFile() && glide.createNewFile());
        tap(root, "清除缓存");
        LiveServer.waitUntil(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(temp.exists() || glide.exists());
        tap(root, "意见反馈");
        Intent feedback = next(setting, WebActivity.class);
        assertEquals(server.baseUrl() + "/page/feedback", feedback.getStringExtra("url_link"));
        assertEquals("意见反馈", feedback.getStringExtra("obj"));
        tap(root, "关于");
        Intent about = next(setting, WebActivity.class);
        assertEquals(server.baseUrl() + "/page/about", about.getStringExtra("url_link"));
        assertEquals("关于", about.getStringExtra("obj"));

        tap(root, "退出登录");
        // Logout finishes asynchronously. Peeking waits without consuming the start, so next can
        // still read and check it.
        LiveServer.waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        next(setting, LoginActivity.class);
        assertEquals("", App.getInstance().getLoginPassword());
    }
}
