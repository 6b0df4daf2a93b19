/*
 * Base activity for data-binding screens that holds a view model and a binding, each read through
 * a getter that throws until its setter has run. onCreate calls the subclass's initViews and then
 * the view model's onCreate, so initViews must call setViewModel. Start, stop and destroy are then
 * forwarded to the view model.
 */
package com.draroro.view.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.draroro.viewmodel.BaseViewModel;

/**
 * 抽象支持databinding的activity
 */

public abstract class BaseViewModelActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseActivity {

    private VM viewModel;// viewModel
    private B binding;// 绑定界面

    public VM getViewModel() {
        if (viewModel == null) {
            throw new NullPointerException("You should setViewModel first!");
        }
        return viewModel;
    }

    public void setBinding(@NonNull B binding) {
        this.binding = binding;
    }

    public void setViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }

    public B getBinding() {
        if (binding == null) {
            throw new NullPointerException("You should setBinding first!");
        }
        return binding;
    }

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before the view model's onCreate, so whatever it sets up already exists
        // when the view model starts.
        initViews();
        getViewModel().onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getViewModel().onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getViewModel().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getViewModel().onStop();
    }
}
