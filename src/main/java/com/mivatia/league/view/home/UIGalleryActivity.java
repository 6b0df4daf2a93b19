/*
 * Image gallery built on the library's GalleryActivity. start() passes the image paths, the index
 * to open at and whether to show page numbers under the keys picPaths, currentIndex and isShowNum.
 * onCreate adds a long-press listener.
 */
package com.mivatia.league.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draroro.touchgallery.GalleryActivity;

import java.util.ArrayList;

public class UIGalleryActivity extends GalleryActivity {

    public static void start(Activity activity, int index, ArrayList<String> list, boolean showPageNumber) {
        Intent intent = new Intent(activity, UIGalleryActivity.class);
        intent.putExtra("picPaths", list);
        intent.putExtra("currentIndex", index);
        intent.putExtra("isShowNum", showPageNumber);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnLongClickListener(new GalleryLongClickListener(this));
    }


}
