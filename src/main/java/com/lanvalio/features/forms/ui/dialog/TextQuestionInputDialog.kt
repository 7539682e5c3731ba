/*
 * Shows a dialog that the user cannot cancel, asking for one free-text or decimal-number answer,
 * prefilled from its navigation arguments, and returns the typed text to the caller as a fragment
 * result. onDialogCreated reads the arguments, wires the buttons and then sets up the field. The
 * keyboard's done action reuses the done button's click handler, so both paths send the same
 * result. Cancel only dismisses, so no result is posted under the request key.
 */
package com.lanvalio.features.forms.ui.dialog

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.lanvalio.features.forms.databinding.DialogFormTextQuestionInputBinding
import com.lanvalio.features.shared.ui.base.BaseDialogFragment

class TextQuestionInputDialog :
    BaseDialogFragment<DialogFormTextQuestionInputBinding>(){
    companion object {
        /**
         * Callers listen on this request key and read the answer string from the result bundle
         * under answerValueKey.
         */
        const val textInputRequestKey = "getTextInput"
        const val answerValueKey = "answerValue"
    }

    private val args: TextQuestionInputDialogArgs by navArgs()

    override val _ViewBindingInflater: (LayoutInflater) -> DialogFormTextQuestionInputBinding
        get() = DialogFormTextQuestionInputBinding::inflate

    override fun onDialogCreated(savedInstanceState: Bundle?) {
        // Back presses and taps outside do not close the dialog, so it closes only through the
        // cancel button, the done button or the keyboard's done action.
        isCancelable = false
        prepareButtons()
        // Destructuring goes by position in TextQuestionInputDialogArgs, so title is questionText
        // and initialValue is questionValue.
        val (title, initialValue, isNumberInput) = args
        binding.dialogFormTextQuestionInputDescription.text = title
        prepareEditText(initialValue, isNumberInput)
    }

    private fun prepareEditText(initialValue: String?, isNumberInput: Boolean): Boolean {
        binding.run {
            // Without TYPE_NUMBER_FLAG_SIGNED, number mode accepts digits and a decimal point but
            // no minus sign.
            if (isNumberInput) dialogFormTextQuestionInputValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else dialogFormTextQuestionInputValue.setRawInputType(InputType.TYPE_CLASS_TEXT)
            // A null questionValue leaves the field empty.
            dialogFormTextQuestionInputValue.setText(initialValue)
            // The keyboard's "done" action confirms the answer
            dialogFormTextQuestionInputValue.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dialogFormTextQuestionInputDoneButton.callOnClick()
                    true
                } else {
                    false
                }
            }
            return dialogFormTextQuestionInputValue.requestFocus()
        }
    }

    private fun prepareButtons() {
        binding.apply {
            dialogFormTextQuestionInputCancelButton.setOnClickListener { dismiss() }
            dialogFormTextQuestionInputDoneButton.setOnClickListener {
                // The answer is always sent as raw text, even in number mode, so it may be empty
                // and the receiver must parse it.
                setFragmentResult(
                    textInputRequestKey,
                    bundleOf(
                        answerValueKey to dialogFormTextQuestionInputValue.text.toString(),
                    )
                )
                dismiss()
            }
        }
    }
}
