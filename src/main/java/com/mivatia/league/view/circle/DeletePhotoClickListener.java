package com.mivatia.league.view.circle;

import android.view.View;

import com.draroro.util.DialogUtil;

/**
 * Remove button of a chosen image: asks first; yes takes the image out of the list.
 */
class DeletePhotoClickListener implements View.OnClickListener {
    final CircleCreateActivity.ImageViewHolder viewHolder;

    DeletePhotoClickListener(CircleCreateActivity.ImageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showDialog(viewHolder.owner, null, "是否删除这张图片", "是", new DeletePhotoConfirmListener(this), "否", new EmptyDialogClickListener(this));
    }
}
