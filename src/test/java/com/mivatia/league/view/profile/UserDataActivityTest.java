/*
 * Changes the signed-in user's avatar, nickname, gender and area from UserDataActivity, and checks
 * each change both on screen and on the server through LiveServer.me. Each change goes through the
 * UI it starts from: the image picker's result fed back by the shadow, the nickname screen's menu
 * action, the gender dialog's list, and a chain of AreaActivity screens whose final intent is
 * delivered back to the data screen. The controller is shared so that tests can pause, resume and
 * send new intents to the same activity.
 */
package com.mivatia.league.view.profile;

import static com.mivatia.league.view.profile.ProfileKit.open;
import static com.mivatia.league.LiveServer.me;
import static com.mivatia.league.view.profile.ProfileKit.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.draroro.muti_image_selector.MultiImageSelectorActivity;
import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.model.UserModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserDataActivityTest {
    /**
     * Kept for pause/resume and newIntent, which make the screen show changes made on other
     * screens.
     */
    private ActivityController<UserDataActivity> controller;
    private UserDataActivity data;

    @Before
    public void setUp() {
        LiveServer.start();
        LiveServer.signIn(LiveServer.newUser("小周"));
        controller = Robolectric.buildActivity(UserDataActivity.class).setup();
        data = controller.get();
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        // The file is placed in the activity's cache directory, and its path is what the picker
        // result carries.
        File picture = new File(data.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(data.getBinding().getRoot(), "头像");
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Hands the picker's result back as if exactly one picture had been chosen, under the
        // select_result key.
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));

        LiveServer.waitUntil(() -> App.getInstance().getUserInfo().UserIcon != null);
        String icon = me().UserIcon;
        assertEquals(icon, App.getInstance().getUserInfo().UserIcon);
        // Downloads the stored icon from the server and compares it byte for byte with the
        // uploaded file.
        try (InputStream in = new URL(App.getInstance().resolvePicUrl(icon)).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), readAll(in));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // the picture loaded from the server replaces the placeholder
        LiveServer.waitUntil(() -> data.getBinding().userPhoto.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
    }

    @Test
    public void nicknameIsSavedAndShown() {
        NickNameModifyActivity nick = open(data, "昵称", NickNameModifyActivity.class);
        nick.nickNameInput.setText("周周");
        shadowOf(nick).clickMenuItem(R.id.action_modify);
        // The nickname screen finishes once the save has gone through.
        LiveServer.waitUntil(nick::isFinishing);
        assertEquals("周周", me().NickName);
        // Pausing and resuming makes the data screen show the saved nickname.
        controller.pause().resume();
        assertEquals("周周", data.getBinding().nickName.getText().toString());
    }

    @Test
    public void genderIsSavedAndShown() {
        tap(data.getBinding().getRoot(), "性别");
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the second choice, which shows 女 at once and is saved on the server as Sex 2.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        assertEquals("女", data.getBinding().gender.getText().toString());
        LiveServer.waitUntil(() -> me().Sex == 2);
        assertEquals(2, App.getInstance().getUserInfo().Sex);
    }

    @Test
    public void areaPickedLevelByLevelIsSaved() {
        LiveServer.waitUntil(() -> data.getDatabasePath("area").length() > 0);
        AreaActivity provinces = open(data, "地区", AreaActivity.class);
        AreaActivity cities = pick(provinces, "广东省");
        pick(cities, "广州市");
        // back from the districts of 广州市 to the cities, and another pick
        AreaActivity districts = pick(cities, "深圳市");
        tap(districts.recyclerView, "福田区");
        // The district screen's result intent is delivered between pause and resume, as a screen
        // coming back to the front would receive it.
        controller.pause().newIntent(ProfileKit.next(districts, UserDataActivity.class)).resume();

        // The screen joins the three names without spaces, while the server keeps them as separate
        // fields.
        assertEquals("广东省深圳市福田区", data.getBinding().city.getText().toString());
        LiveServer.waitUntil(() -> "福田区".equals(me().AreaName));
        UserModel saved = me();
        assertEquals("广东省 深圳市 福田区", saved.ProvinceName + " " + saved.CityName + " " + saved.AreaName);
    }

    /**
     * Opens the next area level by tapping the row with this name.
     */
    private static AreaActivity pick(AreaActivity screen, String name) {
        return open(screen, name, AreaActivity.class);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        // Copies the stream in 8192-byte chunks until read returns no more data.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
