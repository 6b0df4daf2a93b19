/*
 * First stage of the add-circle chain. On subscription it copies each existing image into the app
 * temp dir and rebuilds request.files from the copies. It then emits one null and completes, so
 * AddCirclesFunc can upload.
 */
package com.mivatia.league.api.request;

import android.support.v4.util.ArrayMap;

import com.draroro.util.FileUtils;
import com.mivatia.league.App;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class CircleImagesPrepareOnSubscribe implements Observable.OnSubscribe {
    final AddCirclesRequest request;

    CircleImagesPrepareOnSubscribe(AddCirclesRequest request) {
        this.request = request;
    }

    @Override
    public void call(Object o) {
        prepareImages((Subscriber) o);
    }

    public void prepareImages(Subscriber<? super Object> subscriber) {

        // 复制文件
        if(request.imagePaths!=null&&request.imagePaths.size()>0){
            request.files=new ArrayMap<>();
            for(int i=0;i<request.imagePaths.size();i++) {
                // Temp names reuse the index, so the copy for index 0 is always circleImages0.jpg
                // and replaces any earlier file of that name.
                File tempFile=new File(App.getInstance().getTempDir() + File.separator + "circleImages"+i+".jpg");
                File sourceFile=new File(request.imagePaths.get(i));
                // A missing source is skipped without an error, so fewer files than paths can be
                // uploaded.
                if(sourceFile.exists()) {
                    FileUtils.copyFile(sourceFile, tempFile,1024);
                    // The key carries the multipart filename: index 1 gives a part named file with
                    // filename 1image.png.
                    request.files.put("file\"; filename=\""+i+"image.png\"", tempFile);
                }
            }
        }
        // Emitted even when there are no images, so the upload still runs.
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
