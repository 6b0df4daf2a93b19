/*
 * Backs a grid for composing a post with images. The grid shows the chosen image paths followed by
 * one add-image cell. Tapping the add cell opens the multi-image picker, tapping an image opens
 * the gallery, and submit sends the text, category and paths.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.draroro.muti_image_selector.MultiImageSelectorActivity;
import com.draroro.touchgallery.GalleryActivity;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.RecyclerViewModel;
import com.mivatia.league.R;
import com.mivatia.league.api.request.AddCirclesRequest;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.util.ToastUtils;

import java.util.ArrayList;

public class ImageGridViewModel extends RecyclerViewModel {

    private BaseRequest submitSubscription;

    /**
     * Grid positions below imagePaths.size() map directly to entries in this list.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public int category = 0;

    public String content;

    public ImageGridViewModel(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(int item) {
        // the last item is the "add image" cell
        if (item == adapter.getItemCount() - 1) {
            int count = imagePaths.size();
            // At most nine images are allowed. With 4 chosen the picker allows 9 - 4 = 5 more, and
            // with 9 chosen only a toast is shown.
            if (count < 9) {
                MultiImageSelectorActivity.startForResult((Activity) context,
                        true,
                        9 - count,
                        MultiImageSelectorActivity.MODE_MULTI,
                        new ArrayList<String>());
            } else {
                ToastUtils.showToast(context,"最多选9张");
            }
            return;
        }

        // Any position other than the last is an image index, because the images come before the
        // add cell.
        GalleryActivity.startGallery((Activity) context, item, imagePaths, true);
    }

    @Override
    public void loadPage() {
    }

    public void refreshImageList() {
        ArrayList<Object> pictures = new ArrayList<>();
        if (imagePaths != null) {
            for (String path : imagePaths) {
                pictures.add(path);
            }
        }
        // The add cell is always appended last, even when nine images are chosen. onItemClick
        // relies on this by testing for the final position.
        pictures.add(R.drawable.ic_add_image);

        adapter.setItems(pictures);
    }

    public void submit() {
        // A post needs non-blank text or at least one image, and either one alone is enough.
        if ((TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) && imagePaths.size() == 0) {
            ((BaseActivity) context).showToast("请先填写想法或者添加图片");
            return;
        }

        // category is 0 unless the screen changes the public field before submitting.
        submitSubscription = AddCirclesRequest.create().setParams(content, category, 0, imagePaths)
                .execute(new ImageSubmitSubscriber(this, (BaseActivity) context));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (submitSubscription != null) {
            submitSubscription.cancel();
        }
    }
}
