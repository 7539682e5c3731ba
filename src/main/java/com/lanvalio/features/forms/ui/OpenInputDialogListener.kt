/*
 * Host callbacks that open a text or number input dialog and return the entered string through
 * answerCallback.
 */
package com.lanvalio.features.forms.ui

import com.selsano.core.model.caregiver.network.form.Question

interface OpenInputDialogListener {
    fun showInputDialogFragment(
        question: Question,
        isNumberInput: Boolean,
        answerCallback: (String) -> Unit,
    )

    /**
     * Variant for input that is not tied to a Question, using an explicit title and current value.
     */
    fun showInputDialogFragment(
        title: String,
        value: String?,
        isNumberInput: Boolean,
        answerCallback: (String) -> Unit,
    )
}
