/*
 * Holds the observable fields a pay layout binds to and turns layout clicks into calls to
 * refreshAmount and onPayClicked, which subclasses implement. Text changes in any field using
 * textWatcher recompute submitEnabled from balanceEnabled, passwordText and the two channel flags.
 * The balance click only recomputes the amount; it reads balanceEnabled as it stands and does not
 * change it.
 */
package com.mivatia.league.pay.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.draroro.viewmodel.BaseViewModel;

public abstract class PayXmlModel extends BaseViewModel {

    public ObservableField<String> amountText = new ObservableField<>("");
    public ObservableField<String> passwordText = new ObservableField<>("");
    /**
     * Starts false, so submit stays disabled until updateSubmitEnabled runs after an edit.
     */
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);
    public ObservableBoolean balanceChecked = new ObservableBoolean(false);
    /**
     * PayViewModel.refreshAmount sets this false when the balance covers the whole amount.
     */
    public ObservableBoolean defaultPaySelected = new ObservableBoolean(true);
    public ObservableBoolean balanceEnabled = new ObservableBoolean(false);
    public ObservableBoolean wechatChecked = new ObservableBoolean(false);
    public ObservableBoolean alipayChecked = new ObservableBoolean(false);
    public ObservableField<String> payAmountText = new ObservableField<>("");
    public ObservableField<String> balanceLabel = new ObservableField<>("");
    /**
     * Only afterTextChanged acts, so each finished edit reruns updateSubmitEnabled once.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitEnabled();

        }
    };

    public PayXmlModel(Context context) {
        super(context);
    }


    /**
     * With balance enabled, submit needs a non-empty password whatever the channels are. Without
     * balance, it needs WeChat or Alipay checked; for example, no balance and no channel gives
     * false.
     */
    public void updateSubmitEnabled() {
        if (balanceEnabled.get()) {
            if (!TextUtils.isEmpty(passwordText.get())) {
                submitEnabled.set(true);
            } else {
                submitEnabled.set(false);
            }
        } else {
            submitEnabled.set(true);
            if (!balanceEnabled.get() && !wechatChecked.get() && !alipayChecked.get()) {
                submitEnabled.set(false);
            }
        }
    }

    void onSubmitClick(View view) {
        onPayClicked();
    }

    /**
     * Bound from the layout; a submit click reaches the subclass's onPayClicked.
     */
    public View.OnClickListener getSubmitClickListener() {
        return this::onSubmitClick;
    }

    void onBalanceClick(View view) {
        refreshAmount();
    }
    /**
     * Bound from the layout; a balance click recomputes the amount through the subclass's
     * refreshAmount.
     */
    public View.OnClickListener getBalanceClickListener() {
        return this::onBalanceClick;
    }

    public abstract void refreshAmount();

    public abstract void onPayClicked();



}
