/*
 * Shows the delivery address form. The name, phone and address fields feed watchers, the province
 * field opens an area picker, and the confirm button submits through the view model. The screen is
 * started either with an order id or with a list of chosen areas. The areas are read only in
 * onNewIntent, so they take effect when the running activity receives a new intent, not when it is
 * first created.
 */
package com.mivatia.league.view.scare;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.ActivityScareAddressBinding;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.viewmodel.AreaViewModel;

import java.util.ArrayList;

public class ScareAddressActivity extends BaseViewModelActivity<AreaViewModel, ActivityScareAddressBinding> {

    /**
     * The order id travels under the key other, and initViews copies it into the view model.
     */
    public static void startWithOrderId(Activity activity, String orderId) {
        Intent intent = new Intent(activity, ScareAddressActivity.class);
        intent.putExtra("other", orderId);
        activity.startActivity(intent);
    }

    /**
     * The areas go under obj, and only onNewIntent reads that key.
     */
    public static void startWithAreas(Activity activity, ArrayList<AreaDBModel> areas) {
        Intent intent = new Intent(activity, ScareAddressActivity.class);
        intent.putParcelableArrayListExtra("obj", areas);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        setViewModel(new AreaViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_scare_address));
        initToolbar();

        // Each field gets its own watcher, and each watcher holds the activity.
        getBinding().name.addTextChangedListener(new NameWatcher(this));
        getBinding().phone.addTextChangedListener(new PhoneWatcher(this));
        getBinding().address.addTextChangedListener(new AddressWatcher(this));
        getBinding().province.setOnClickListener(new AreaPickerClickListener(this));
        getBinding().confirmButton.setOnClickListener(new AddressSubmitClickListener(this));

        // This is null when the screen is started through startWithAreas, because only
        // startWithOrderId puts "other".
        getViewModel().orderId = getIntent().getStringExtra("other");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each new intent replaces the view model's area list.
        getViewModel().areas = intent.getParcelableArrayListExtra("obj");
        String text = "";
        // The first three area names at most are joined with no separator; with two areas the text
        // is name 0 followed by name 1, and any fourth area is ignored.
        if (getViewModel().areas.size() > 0) {
            text += getViewModel().areas.get(0).name;
        }
        if (getViewModel().areas.size() > 1) {
            text += getViewModel().areas.get(1).name;
        }
        if (getViewModel().areas.size() > 2) {
            text += getViewModel().areas.get(2).name;
        }
        getBinding().province.setText(text);
    }
}
