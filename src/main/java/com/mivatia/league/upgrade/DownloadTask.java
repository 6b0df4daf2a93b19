/*
 * Saves a download off the main thread. doInBackground passes the stored response body to the
 * callback's downloader, calls saveBody, and logs whether it reported success.
 */
package com.mivatia.league.upgrade;

import android.os.AsyncTask;
import android.util.Log;

import okhttp3.ResponseBody;

import retrofit2.Response;

class DownloadTask extends AsyncTask<Void, Void, Void> {

  final DownloadCallback callback;

  final Response response;

  DownloadTask(DownloadCallback callback, Response response) {
    super();
    this.callback = callback;
    this.response = response;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    Log.e("Download", "file download was a success? " + callback.downloader.saveBody((ResponseBody) this.response.body(), "1.zip"));
    return null;
  }
}
