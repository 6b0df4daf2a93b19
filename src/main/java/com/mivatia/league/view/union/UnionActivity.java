package com.mivatia.league.view.union;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.UnionBinding;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.viewmodel.UnionViewModel;

/**
 * Union reward page: shows the reward balance and rule, then switches to the withdraw form (real
 * name and ID card number) on the confirm button.
 */
public class UnionActivity extends BaseViewModelActivity<UnionViewModel, UnionBinding> {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UnionActivity.class));
    }

    @Override
    public void initViews() {
        setViewModel(new UnionViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_union));
        initToolbar();
        getBinding().setViewModel(getViewModel());

        UserModel user = App.getInstance().getUserInfo();
        getBinding().unionRewardBalance.setText(String.valueOf(user.UnionReardBalance));
        // The rule text allows a withdrawal from 1000 on; below that the confirm button stays
        // disabled.
        getViewModel().shareEnabled.set(user.UnionReardBalance >= 1000);

        getBinding().nameInput.addTextChangedListener(new UnionInputWatcher(this, true));
        getBinding().cardNumInput.addTextChangedListener(new UnionInputWatcher(this, false));
    }
}
