/*
 * Extends the gallery screen so that long-pressing an image offers a single save item. Choosing it
 * writes the shown drawable as a JPEG under App's save directory, then broadcasts a media-scan
 * request so the file appears in media apps.
 */
package com.mivatia.league.home.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.draroro.util.ImageUtils;
import com.draroro.touchgallery.GalleryActivity;
import com.mivatia.league.App;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class UIGalleryActivity extends GalleryActivity {

	/**
	 * Packs the image paths, start index and counter flag into the extras under "picPaths",
	 * "currentIndex" and "isShowNum".
	 */
	public static void startGallery(Activity activity, int position, ArrayList<String> imgPaths, boolean isShowNum ){
		Intent intent = new Intent(activity, UIGalleryActivity.class);
		intent.putExtra("picPaths", imgPaths);
		intent.putExtra("currentIndex", position);
		intent.putExtra("isShowNum", isShowNum);
		activity.startActivity(intent);
	}

	void saveImage(Drawable drawable, DialogInterface di, int which) {
		// The file name has the form <saveDir>/<generated name>.jpg.
		String path = App.getInstance().getSaveDir() + File.separator + ImageUtils.createFileName() + ".jpg";
		ImageUtils.saveBitmap(ImageUtils.drawableToBitmap(drawable), path);
		// Scans only after the bitmap has been written, so the scanner sees the finished file.
		scanMediaFile(path);
		showToast("已经保存到手机");
		di.dismiss();
	}

	public void scanMediaFile(String path) {
		Intent mediaScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);
		Uri contentUri = Uri.fromFile(file);
		mediaScan.setData(contentUri);
		sendBroadcast(mediaScan);
	}

	/**
	 * Shows the dialog only for a PhotoView that has a drawable, and returns false in every case.
	 */
	boolean showSaveDialog(View view) {
		if (view instanceof PhotoView) {
			Drawable drawable = ((PhotoView) view).getDrawable();
			if(drawable != null){
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				String[] items = new String[]{"保存到手机"};
				dialog.setItems(items, (di, which) -> saveImage(drawable, di, which));
				dialog.show();
			}
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setOnImageLongClickListener(this::showSaveDialog);
	}
}
