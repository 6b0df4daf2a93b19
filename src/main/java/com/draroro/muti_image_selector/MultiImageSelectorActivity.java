/*
 * Shows the device's images in a grid and returns the chosen file paths to the caller. onCreate
 * reads the extras, sets up the grid and asks for read permission. Only once that is granted does
 * loadImages fill the shared images list and pre-check the paths passed in. The grid's own checked
 * positions are the selection: onImageClick enforces the limit, or ends at once in single mode,
 * and finishWithResult turns checked positions back into paths by index into images.
 */
package com.draroro.muti_image_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.draroro.AppResources;
import com.draroro.muti_image_selector.model.MediaImage;
import com.draroro.rxpermissions.RxPermissions;
import com.draroro.view.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Picks images from the device's media store. Mode MODE_SINGLE returns the first image tapped;
 * MODE_MULTI lets the user check up to the max count and returns them from the done item. The
 * result (RESULT_OK) holds the paths in EXTRA_RESULT and arrives with REQUEST_IMAGE. No camera
 * entry is offered.
 */
public class MultiImageSelectorActivity extends BaseActivity {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    /**
     * Request code passed to startActivityForResult, for callers to compare in onActivityResult.
     */
    public static final int REQUEST_IMAGE = 256;
    public static final String EXTRA_RESULT = "select_result";

    private final List<MediaImage> images = new ArrayList<>();
    private GridView grid;
    private int maxCount;
    private int mode;

    /**
     * The extra keys written here must match those read in onCreate and loadImages. selected may
     * be null, in which case nothing is pre-checked.
     */
    public static void start(Activity activity, boolean showCamera, int maxCount, int mode, ArrayList<String> selected) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", showCamera);
        intent.putExtra("max_select_count", maxCount);
        intent.putExtra("select_count_mode", mode);
        intent.putStringArrayListExtra("default_list", selected);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    public static void startForResult(Activity activity, boolean showCamera, int maxCount, int mode, ArrayList<String> selected) {
        start(activity, showCamera, maxCount, mode, selected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.mis_activity);
        initToolbar();
        setHomeEnabled(true);
        setTitle(AppResources.string.mis_title);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        mode = getIntent().getIntExtra("select_count_mode", MODE_MULTI);
        grid = findView(AppResources.id.misGrid);
        grid.setEmptyView(findView(AppResources.id.misEmpty));
        // Single mode still uses the grid's checked state, so finishWithResult reads the one
        // tapped image the same way it reads many.
        grid.setChoiceMode(mode == MODE_SINGLE ? GridView.CHOICE_MODE_SINGLE : GridView.CHOICE_MODE_MULTIPLE);
        grid.setAdapter(new ImageAdapter());
        // AbsListView updates the checked state before calling this listener, so onImageClick
        // already sees the tapped item as toggled.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(position);
            }
        });
        // From Android 13 on, images are read under READ_MEDIA_IMAGES.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // If permission is denied, nothing is loaded and the empty view stays up; the screen does
        // not close.
        RxPermissions.getInstance(this).request(permission).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    loadImages();
                }
            }
        });
    }

    void loadImages() {
        // Reads only the file path and display name, by column positions 0 and 1, sorted by
        // DATE_ADDED so the newest image comes first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(new MediaImage(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        // Pre-checking goes by index. This works because the adapter was built over this same
        // images list and shows its items in the same order.
        ArrayList<String> selected = getIntent().getStringArrayListExtra("default_list");
        for (int i = 0; i < images.size(); i++) {
            grid.setItemChecked(i, selected != null && selected.contains(images.get(i).path));
        }
        ((ImageAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    void onImageClick(int position) {
        if (mode == MODE_SINGLE) {
            finishWithResult();
        } else if (grid.getCheckedItemCount() > maxCount) {
            grid.setItemChecked(position, false);
            showToast(getString(AppResources.string.mis_max_count, maxCount));
        }
        ((ImageAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Collects checked positions in the order of the images list, so paths come back newest first
     * rather than in tap order. An empty selection still returns RESULT_OK with an empty list.
     */
    void finishWithResult() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (grid.isItemChecked(i)) {
                paths.add(images.get(i).path);
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mode == MODE_MULTI) {
            // Item id 1 is the one onOptionsItemSelected checks for.
            menu.add(Menu.NONE, 1, Menu.NONE, AppResources.string.mis_done).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class ImageAdapter extends ArrayAdapter<MediaImage> {
        ImageAdapter() {
            super(MultiImageSelectorActivity.this, AppResources.layout.mis_item_image, images);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view when the grid offers one. The image and checkbox are set
            // every time because a reused view still shows its previous item.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(AppResources.layout.mis_item_image, parent, false);
            Glide.with(MultiImageSelectorActivity.this).load(new File(getItem(position).path))
                    .centerCrop().into((ImageView) view.findViewById(AppResources.id.misImage));
            ((CheckBox) view.findViewById(AppResources.id.misCheck)).setChecked(grid.isItemChecked(position));
            return view;
        }
    }
}
