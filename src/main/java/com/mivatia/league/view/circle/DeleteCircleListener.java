package com.mivatia.league.view.circle;

import android.content.DialogInterface;

import com.mivatia.league.viewmodel.ImageGridViewModel;

/**
 * Confirm button of the delete-photo dialog; removes the image at the holder's data position, then
 * redraws the grid.
 */
class DeleteCircleListener implements DialogInterface.OnClickListener {
    final DeletePhotoClickListener parent;

    DeleteCircleListener(DeletePhotoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ImageGridViewModel) parent.viewHolder.owner.getViewModel()).imagePaths.remove(parent.viewHolder.getDataPosition());
        ((ImageGridViewModel) parent.viewHolder.owner.getViewModel()).refreshImageList();
    }
}
