/*
 * Clears local caches from the settings screen. On tap it deletes the entries of the app's temp
 * directory and Glide's disk cache inside a callable, then shows a toast once the single result
 * arrives.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.draroro.rx.Transformers;
import com.mivatia.league.App;
import com.mivatia.league.util.ToastUtils;

import java.io.File;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;

class ClearCacheClickListener implements View.OnClickListener {
    final SettingViewModel viewModel;

    ClearCacheClickListener(SettingViewModel settingViewModel) {
        this.viewModel = settingViewModel;
    }

    @Override
    public void onClick(View v) {
        // The context is copied into a final local so both anonymous classes can capture it.
        final Context context = this.viewModel.context;
        // The files under the temp dir and Glide's disk cache are deleted off the main thread (as
        // Glide requires); the toast shows once they are gone.
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                File[] files = App.getInstance().getTempDir().listFiles();
                // listFiles returns null when the directory is missing or can't be read, and then
                // the loop is skipped.
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                Glide.get(context).clearDiskCache();
                // The returned value is never read; it only gives the toast action one item to
                // react to.
                return "";
            }
        }).compose(Transformers.create()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                ToastUtils.showToast(context, "缓存已清除");
            }
        });
    }
}
