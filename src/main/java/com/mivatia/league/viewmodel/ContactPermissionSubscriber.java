/*
 * Reacts to the contacts permission result. When it is granted, a loading indicator is shown, and
 * the code uploads contacts if the local store is empty or else loads the stored ones first. When
 * it is refused, a toast is shown instead.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.db.ContactDao;

import rx.functions.Action1;

class ContactPermissionSubscriber implements Action1 {
    final ContactImportViewModel viewModel;
    ContactPermissionSubscriber(ContactImportViewModel viewModel){
        this.viewModel = viewModel;
    }

    public void onPermissionResult(Boolean granted){
        if (granted) {
            // The count is read on the calling thread before either path starts.
            long count = new ContactDao(viewModel.context).countContacts();
            if (count == 0) {
                ((BaseActivity) viewModel.context).showLoading("同步中...");
                viewModel.uploadContacts();
            } else {
                ((BaseActivity) viewModel.context).showLoading("同步中...");
                viewModel.loadLocalContacts();
            }
        } else {
            ((BaseActivity) viewModel.context).showToast("获取通讯录权限被禁止访问，请去设置中打开权限");
        }
    }

    @Override
    public void call(Object o) {
        onPermissionResult((Boolean) o);
    }
}
