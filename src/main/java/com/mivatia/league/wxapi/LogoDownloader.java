/*
 * Downloads an image URL into the fixed temp file share_logo.jpg on the thread that subscribes,
 * which WXShareHelper sets to the IO scheduler, and then emits that File. It emits the file and
 * completes on success and failure alike and never calls onError itself; a failed or non-200
 * download simply leaves the file absent, which ShareImageSubscriber checks with exists().
 */
package com.mivatia.league.wxapi;

import com.mivatia.league.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.Subscriber;

class LogoDownloader implements Observable.OnSubscribe {

    final WXShareHelper helper;
    final String url;

    LogoDownloader(WXShareHelper helper, String url) {
        this.helper = helper;
        this.url = url;
    }

    @Override
    public void call(Object subscriber) {
        downloadLogo((Subscriber<? super File>) subscriber);
    }

    public void downloadLogo(Subscriber<? super File> subscriber) {

        File targetFile = new File(App.getInstance().getTempDir().getAbsolutePath() + File.separator + "share_logo.jpg");
        // An earlier share's file goes first, so a failed download leaves none.
        targetFile.delete();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL imgUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
            // Only the connect timeout is set, at 5000 ms; reads keep the connection's default
            // timeout.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                fos = new FileOutputStream(targetFile);
                // Copies in 1024-byte chunks; read returns -1 at end of stream, and each pass
                // writes only the ch bytes actually read.
                byte[] buf = new byte[1024];
                while (true) {
                    int ch = is.read(buf);
                    if (ch == -1)
                        break;
                    fos.write(buf, 0, ch);
                }
                fos.flush();
            }
        } catch (Exception e) {
            // A partly written file is removed so the subscriber finds no file rather than a
            // truncated image.
            targetFile.delete();
            e.printStackTrace();
        } finally {
            try{
                if (is != null){
                    is.close();
                }
                if (fos != null){
                    fos.close();
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }

        // Reached whether or not the download succeeded; the caller tells the two apart by whether
        // the file exists.
        subscriber.onNext(targetFile);
        subscriber.onCompleted();
    }
}
