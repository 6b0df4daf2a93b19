/*
 * Fills in the profile-completion screen for a user created straight on the server, saves it, and
 * checks each field first in the form and then on the server. The avatar comes through the image
 * picker's result and the nickname and gender through dialogs. The city comes through three
 * chained AreaActivity screens, whose last intent is delivered back to the same UserInfoActivity.
 * Saving must open MainActivity with a true obj extra. It must also leave the server with the
 * nickname, sex, area names, a completion flag of 1, and an icon path that serves back the exact
 * avatar bytes.
 */
package com.mivatia.league.view.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.draroro.muti_image_selector.MultiImageSelectorActivity;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.binding.UserInfoBinding;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.profile.AreaActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void completesAvatarNicknameGenderAndCityThenOpensHome() throws Exception {
        LeagueServer server = LiveServer.start();
        String phone = LiveServer.newPhone();
        server.addUser(phone, LiveServer.PASSWORD, null);
        LiveServer.signIn(phone);
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity activity = controller.get();
        UserInfoBinding form = activity.getBinding();

        form.imageLayout.performClick();
        Intent picker = Ui.next(MultiImageSelectorActivity.class);
        // Seven bytes starting with the PNG signature are written to the cache dir; the last check
        // compares the uploaded icon with exactly these bytes, so any re-encoding on the way would
        // fail it.
        File avatar = new File(activity.getCacheDir(), "avatar.png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(avatar.toPath(), image);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(avatar.getPath());
        // The picker never runs; its result is handed in with select_result holding the one file
        // path, the shape the activity reads back.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));

        form.nickNameLayout.performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.editText)).setText("小明");
        nameDialog.findViewById(R.id.confirmBtn).performClick();
        assertEquals("小明", form.nickName.getText().toString());

        form.genderLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("女", form.gender.getText().toString());

        form.cityLayout.performClick();
        Intent next = Ui.next(AreaActivity.class);
        // Each level is built from the previous intent, and a click on an area name starts the
        // next level; after the district the chain returns to UserInfoActivity.
        for (String area : new String[]{"广东省", "深圳市", "南山区"}) {
            Ui.click(Ui.open(AreaActivity.class, next), area);
            next = Ui.next(area.equals("南山区") ? UserInfoActivity.class : AreaActivity.class);
        }
        // Delivering the final intent to the running activity, instead of building a new one,
        // keeps the avatar, nickname and gender already in the form.
        controller.newIntent(next);
        assertEquals("广东省深圳市南山区", form.city.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(Ui.next(MainActivity.class).getBooleanExtra("obj", false));
        UserModel user = LiveServer.signIn(phone);
        assertEquals("小明", user.NickName);
        assertEquals(2, user.Sex);
        // The form shows the three names run together, while the server keeps them in separate
        // fields.
        assertEquals("广东省 深圳市 南山区", user.ProvinceName + " " + user.CityName + " " + user.AreaName);
        assertEquals(1, user.HasCompletion);
        // UserIcon is a path joined to the server's base URL, and fetching it must give back the
        // uploaded bytes.
        try (InputStream in = new URL(server.baseUrl() + user.UserIcon).openStream()) {
            assertArrayEquals(image, readAll(in));
        }
    }

    /**
     * Copies the stream one byte at a time until read returns -1, then returns everything read.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }
}
