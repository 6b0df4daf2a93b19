package com.mivatia.league.view.circle;

import android.content.DialogInterface;

/**
 * Confirm button of the delete-photo dialog; removes the image at the holder's data position, then
 * redraws the grid.
 */
class DeletePhotoConfirmListener implements DialogInterface.OnClickListener {
    final DeletePhotoClickListener parent;

    DeletePhotoConfirmListener(DeletePhotoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.viewHolder.owner.getViewModel().imagePaths.remove(parent.viewHolder.getDataPosition());
        parent.viewHolder.owner.getViewModel().refreshImageList();
    }
}
