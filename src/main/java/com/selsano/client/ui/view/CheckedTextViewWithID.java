/*
 * Checked text view that carries a required flag, false until set, read through isRequired and
 * changed through setRequired.
 */
package com.selsano.client.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public class CheckedTextViewWithID extends AppCompatCheckedTextView {

    private boolean isRequired = false;

    public CheckedTextViewWithID(Context context) {
        super(context);
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

}
