/*
 * Switches the union screen to reward mode on tap. rewardEnabled and ruleText are set on the view
 * model, and the activity title changes.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;

class UnionPrizeClickListener implements View.OnClickListener {
    final UnionViewModel viewModel;

    UnionPrizeClickListener(UnionViewModel unionViewModel) {
        this.viewModel = unionViewModel;
    }

    @Override
    public void onClick(View v) {
        this.viewModel.rewardEnabled.set(true);
        this.viewModel.ruleText.set("联盟奖励只可提取一次。请填写真实账户信息，绑定后不能修改。不实信息将无法提现");
        ((BaseActivity) this.viewModel.context).setTitle("联盟奖励提取");
    }
}
