package com.draroro.touchgallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class GalleryActivity extends BaseGalleryActivity {

    /**
     * Navigates to the activity, that displays the provided images
     *
     * @param selectedIndex selected image index position
     * @param imageUrls     URLs of the displayed images
     */
    public static void startGallery(Activity activity, int selectedIndex, ArrayList<String> imageUrls, boolean isShowNum) {
        // These extra keys are the contract with the receiving activity; renaming one here alone
        // loses that value.
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("picPaths", imageUrls);
        intent.putExtra("currentIndex", selectedIndex);
        intent.putExtra("isShowNum", isShowNum);
        activity.startActivity(intent);
    }

    @Override
    public void loadImages(ArrayList<String> images) {
        // A null list leaves the pager without an adapter, so no pages show.
        if (images != null) {
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, images);
            viewPager.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
