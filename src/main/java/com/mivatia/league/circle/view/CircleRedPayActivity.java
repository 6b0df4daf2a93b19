package com.mivatia.league.circle.view;

import android.app.Activity;
import android.content.Intent;

import com.mivatia.league.circle.viewmodel.CircleRedPayViewModel;
import com.mivatia.league.model.ShareModel;
import com.mivatia.league.pay.base.PayBaseActivity;

public class CircleRedPayActivity extends PayBaseActivity<CircleRedPayViewModel> {
    @Override
    public void init() {
        // super.init() runs first, and the binding is used right after it.
        super.init();
        setViewModel(new CircleRedPayViewModel(this));
        getBinding().setModel(getViewModel());
        // The keys match start(): "obj" is the red id, "extra" the share model, "other" the
        // amount. Missing extras fall back to 0 or null.
        getViewModel().redId = getIntent().getLongExtra("obj", 0);
        getViewModel().shareModel = (ShareModel) getIntent().getSerializableExtra("extra");
        getViewModel().money = getIntent().getFloatExtra("other", 0);
    }

    public static void start(Activity context, long redId, ShareModel model, float money) {
        Intent starter = new Intent(context, CircleRedPayActivity.class);
        starter.putExtra("obj", redId);
        starter.putExtra("extra", model);
        starter.putExtra("other", money);
        context.startActivity(starter);
    }
}
