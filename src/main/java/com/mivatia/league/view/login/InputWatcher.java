package com.mivatia.league.view.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

/**
 * Tells a form screen that one of its fields changed, so it can copy the fields into its view
 * model and update the button state.
 */
class InputWatcher implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    interface Owner {
        void onInputChanged();
    }

    final Owner owner;

    InputWatcher(Owner owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.onInputChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.onInputChanged();
    }
}
