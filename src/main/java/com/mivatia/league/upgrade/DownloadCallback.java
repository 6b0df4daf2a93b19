package com.mivatia.league.upgrade;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a successful download to DownloadTask, which saves the body off the main thread; an error
 * reply or a failed call shows the download-failed dialog.
 */
class DownloadCallback implements Callback<ResponseBody> {
    final UpgradeService.Downloader downloader;

    DownloadCallback(UpgradeService.Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            new DownloadTask(this, response).execute();
        } else {
            downloader.service.downloadHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        downloader.service.downloadHandler.sendEmptyMessage(4);
    }
}
