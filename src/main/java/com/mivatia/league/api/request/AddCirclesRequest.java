/*
 * Builds the add-circle call. setParams stores the title, flag, resource id, token and image
 * paths, and buildObservable chains an image-copy stage before the upload. The files map set in
 * setParams is replaced when the observable is subscribed.
 */
package com.mivatia.league.api.request;

import android.support.v4.util.ArrayMap;

import com.mivatia.league.App;
import com.mivatia.league.R;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import rx.Observable;

public class AddCirclesRequest  extends BaseRequest{
    /**
     * Local image paths read by the preparation stage; null or empty means no images.
     */
    ArrayList<String> imagePaths;
    public AddCirclesRequest() {
        action = App.getInstance().getString(R.string.addcircles);
    }

    public static AddCirclesRequest create() {
        return new AddCirclesRequest();
    }

    public AddCirclesRequest setParams(String title,int onlyfrients,int resourcecircleid,ArrayList<String> imagePath) {
        params = new TreeMap<>();
        params.put("circlestitle", title);
        params.put("onlyfrients", onlyfrients);
        params.put("resourcecircleid", resourcecircleid);
        params.put("token", App.getInstance().getToken());
        imagePaths=imagePath;
        // Two paths give keys circleImages0 and circleImages1; with no paths, files is not
        // touched.
        if(imagePath!=null&&imagePath.size()>0){
            files=new ArrayMap<>();
            for(int i=0;i<imagePath.size();i++){
                files.put("circleImages" + i, new File(imagePath.get(i)));
            }
        }

        return this;
    }

    @Override
    protected Observable buildObservable() {
        // Nothing runs until subscription; then the OnSubscribe copies the images and emits once,
        // and flatMap issues the upload.
        return Observable.create(new CircleImagesPrepareOnSubscribe(this)).flatMap(new AddCirclesFunc(this));
    }
}
