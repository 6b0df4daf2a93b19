/*
 * Dialog button listener that takes no action when pressed. It holds its DeletePhotoClickListener
 * parent without using it.
 */
package com.mivatia.league.view.circle;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final DeletePhotoClickListener parent;

    EmptyDialogClickListener(DeletePhotoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
