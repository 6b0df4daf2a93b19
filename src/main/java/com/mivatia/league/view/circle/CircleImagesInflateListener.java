/*
 * Fills the image area of the circle detail screen once its view stub is inflated. Each image
 * model becomes a thumbnail URL, and that list goes both to the grid and to the click listener, so
 * grid positions and gallery positions match.
 */
package com.mivatia.league.view.circle;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

import com.mivatia.league.App;
import com.mivatia.league.binding.ImageBodyViewStubBinding;
import com.mivatia.league.model.CircleModel;

import java.util.ArrayList;

class CircleImagesInflateListener implements ViewStub.OnInflateListener {
    final CircleDetailActivity activity;
    final ArrayList imageList;

    CircleImagesInflateListener(CircleDetailActivity activity, ArrayList imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        ImageBodyViewStubBinding binding = DataBindingUtil.bind(inflated);
        ArrayList<String> imageUrls = new ArrayList<>();

        // Every element of imageList is cast to CirclesImgModel, so the list must hold only those.
        // An empty list gives an empty grid.
        for (Object model : this.imageList) {
            imageUrls.add(App.getInstance().resolveThumbUrl(((CircleModel.CirclesImgModel) model).Img));
        }

        binding.multiImageView.setList(imageUrls);
        binding.multiImageView.setOnItemClickListener(new CircleImageItemClickListener(this, imageUrls));
    }
}
