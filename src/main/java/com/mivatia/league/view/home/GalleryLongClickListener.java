package com.mivatia.league.view.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.draroro.util.FileUtils;

import java.io.File;

/**
 * A long press on a loaded image offers "保存到手机"; choosing it saves the image to the pictures
 * folder and tells the media scanner.
 */
class GalleryLongClickListener implements View.OnLongClickListener, DialogInterface.OnClickListener {

    final UIGalleryActivity activity;
    Drawable drawable;

    GalleryLongClickListener(UIGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!(v instanceof ImageView) || ((ImageView) v).getDrawable() == null) {
            return false;
        }
        drawable = ((ImageView) v).getDrawable();
        new AlertDialog.Builder(activity).setItems(new String[]{"保存到手机"}, this).show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "league_" + System.currentTimeMillis() + ".jpg");
        FileUtils.saveBitmap(FileUtils.drawableToBitmap(drawable), file.getAbsolutePath());
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(activity, "已经保存到手机", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
