/*
 * Shows the union reward balance with UnionDoneViewModel bound to the layout, and the screen's
 * actions come from that view model.
 */
package com.mivatia.league.view.union;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.UnionDoneBinding;
import com.mivatia.league.viewmodel.UnionDoneViewModel;

/**
 * Shown after the union reward was drawn: the drawn balance and a button that closes the screen.
 */
public class UnionDoneActivity extends BaseViewModelActivity<UnionDoneViewModel, UnionDoneBinding> {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UnionDoneActivity.class));
    }

    @Override
    public void initViews() {
        // The view model comes before the binding, so the binding can be given the view model on
        // the following lines.
        setViewModel(new UnionDoneViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_union_done));
        initToolbar();
        getBinding().setViewModel(getViewModel());
        // The balance is read from the cached user info App holds, not fetched again.
        // String.valueOf prints the raw number without formatting.
        getBinding().unionRewardBalance.setText(String.valueOf(App.getInstance().getUserInfo().UnionReardBalance));
    }
}
