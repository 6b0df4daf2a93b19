package com.mivatia.league.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.UnionRewardDrawRequest;
import com.mivatia.league.util.ToastUtils;

class UnionBindClickListener implements View.OnClickListener {
    final UnionViewModel viewModel;

    UnionBindClickListener(UnionViewModel unionViewModel) {
        this.viewModel = unionViewModel;
    }

    @Override
    public void onClick(View v) {
        // Name and idCard must both be non-empty before the draw request is sent. Otherwise a toast
        // asks for full details.
        if (TextUtils.isEmpty(this.viewModel.name) || TextUtils.isEmpty(this.viewModel.idCard)) {
            ToastUtils.showToast(this.viewModel.context, "请填写完整信息");
        } else {
            this.viewModel.request = UnionRewardDrawRequest.create().setParams(this.viewModel.name, this.viewModel.idCard).execute(new UnionBindSubscriber(this, (BaseActivity) this.viewModel.context));
        }
    }
}
