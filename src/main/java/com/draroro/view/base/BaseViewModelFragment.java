/*
 * Ties a view model to the fragment's lifecycle: onViewCreated, onStart, onResume, onStop and
 * onDestroyView call the view model's onCreate, onStart, onResume, onStop and onDestroy. Both
 * getters throw instead of returning null, so a missing setter call fails at the first use.
 */
package com.draroro.view.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draroro.viewmodel.BaseViewModel;

/**
 * 抽象支持databinding的fragment. The view model lives as long as the fragment's view:
 * onCreateView must call setViewModel (and setBinding if the binding is used).
 */
public abstract class BaseViewModelFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseFragment {

    private VM viewModel;// viewModel
    private B binding;// 绑定界面

    public VM getViewModel() {
        if (viewModel == null) {
            // Failing here makes a missing setViewModel show up at onViewCreated, the first
            // lifecycle call that needs the view model.
            throw new NullPointerException("You should setViewModel first!");
        }
        return viewModel;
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

    public void setBinding(@NonNull B binding) {
        this.binding = binding;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so setViewModel must have been called by then.
        getViewModel().onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        getViewModel().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getViewModel().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroy runs each time the view is torn down. The field keeps its value, so a
        // recreated view reuses this object unless onCreateView sets a new one.
        getViewModel().onDestroy();
    }
}
