/*
 * Holds the bindable state of a one-field form with a submit button: the entered text, a flag that
 * enables submit, and a TextWatcher that recomputes the flag after each edit. Taps on the button
 * reach the click listener, which calls the abstract submit supplied by subclasses.
 */
package com.mivatia.league.contact.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.draroro.viewmodel.BaseViewModel;

public abstract class ContactAddInfoXmlModel extends BaseViewModel {

    public ObservableField<String> text = new ObservableField<>("");
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);

    /**
     * Only afterTextChanged acts. It checks the text field rather than the Editable it receives.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    public ContactAddInfoXmlModel(Context context) {
        super(context);
    }

    abstract public void submit();

    public View.OnClickListener getSubmitClickListener() {
        // Each call returns a new method reference bound to this instance, so any copy of it ends
        // up calling the current subclass's submit.
        return this::onSubmitClick;
    }

    void onSubmitClick(View _view) {
        submit();
    }

    // Submitting is only possible once some text has been entered
    public void updateSubmitState() {
        // TextUtils.isEmpty treats null and "" as empty. A single space counts as text and enables
        // submit.
        if (!TextUtils.isEmpty(text.get())) {
            submitEnabled.set(true);
        } else {
            submitEnabled.set(false);
        }
    }

}
