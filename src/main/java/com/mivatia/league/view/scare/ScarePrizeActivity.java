/*
 * Shows the order for a won prize, with its title, its product image and two buttons whose
 * listeners take the activity. The order comes in as a serializable extra. It must be in the view
 * model before initData runs and before the title and image lines read it.
 */
package com.mivatia.league.view.scare;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.ScarePrizeBinding;
import com.mivatia.league.model.ScareOrderModel;
import com.mivatia.league.viewmodel.ScarePrizeViewModel;

public class ScarePrizeActivity extends BaseViewModelActivity<ScarePrizeViewModel, ScarePrizeBinding> {

    public static void start(Activity activity, ScareOrderModel order) {
        Intent intent = new Intent(activity, ScarePrizeActivity.class);
        intent.putExtra("obj", order);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_scare_prize));
        setViewModel(new ScarePrizeViewModel(this));
        // Reading OrderTitle below needs this extra to be present, because a missing extra gives
        // null.
        getViewModel().order = (ScareOrderModel) getIntent().getSerializableExtra("obj");

        initToolbar();
        getViewModel().initData();

        ((TextView) findView(R.id.title)).setText(getViewModel().order.OrderTitle);
        // The image is requested as a square of 60 dp converted to pixels.
        int imageSize = KeyboardUtil.dpToPx(60.0F);
        Glide.with(this).load(App.getInstance().resolvePicUrl(getViewModel().order.ProductImg))
                .placeholder(R.drawable.ic_default_image).override(imageSize, imageSize).into(getBinding().image);
        // The left button opens the address form, the right one offers the exchange for gold.
        getBinding().leftButton.setOnClickListener(new ScarePrizeAddressListener(this));
        getBinding().rightButton.setOnClickListener(new ScarePrizeExchangeListener(this));
    }
}
