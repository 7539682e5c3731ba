/*
 * Shows a modal text prompt for one question and hands the typed answer back through the Fragment
 * Result API. Navigation arguments supply the title, the starting value and whether numeric input
 * is wanted, and onDialogCreated applies them after wiring the buttons. The done button, or the
 * keyboard's done action, posts the text under requestKey and answerKey and then closes. Cancel
 * closes without posting anything.
 */
package com.lanvalio.office.ui.leads.dialog

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs

import com.lanvalio.features.forms.databinding.DialogFormTextQuestionInputBinding
import com.lanvalio.features.shared.ui.base.BaseDialogFragment

class TextInputDialog : BaseDialogFragment<DialogFormTextQuestionInputBinding>() {
    companion object {
        /**
         * Callers register a result listener under requestKey and read the answer string stored at
         * answerKey.
         */
        const val requestKey = "textInput"
        const val answerKey = "answer"
    }

    private val args: TextInputDialogArgs by navArgs()


    override val _ViewBindingInflater: (LayoutInflater) -> DialogFormTextQuestionInputBinding get() {
        return { inflater ->
            DialogFormTextQuestionInputBinding.inflate(inflater)
        }
    }

    override fun onDialogCreated(savedInstanceState: Bundle?) {
        // Back presses and outside touches don't dismiss the dialog, so only the two buttons close
        // it.
        isCancelable = false
        prepareButtons()

        with(args){
            with(binding) {
                dialogFormTextQuestionInputDescription.text = title
            }
            prepareEditText(value, isNumberInput)
        }
    }

    private fun prepareEditText(value: String?, isNumberInput: Boolean): Boolean {
        return with(binding) {
            // Numeric input gets the decimal flag, so a value such as 12.5 can be typed. Text
            // input only has its raw input type set.
            if (isNumberInput) dialogFormTextQuestionInputValue.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else dialogFormTextQuestionInputValue.setRawInputType(InputType.TYPE_CLASS_TEXT)

            dialogFormTextQuestionInputValue.setText(value)
            // The keyboard's "done" action submits the answer like the done button
            dialogFormTextQuestionInputValue.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.dialogFormTextQuestionInputDoneButton.callOnClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            dialogFormTextQuestionInputValue.requestFocus()
        }
    }

    private fun prepareButtons() {
        with(binding) {
            dialogFormTextQuestionInputCancelButton.setOnClickListener {
                dismiss()
            }

            dialogFormTextQuestionInputDoneButton.setOnClickListener {
                // The text is sent as typed, without trimming, so an empty field sends an empty
                // string.
                setFragmentResult(requestKey, bundleOf(answerKey to dialogFormTextQuestionInputValue.text.toString()))
                dismiss()
            }
        }
    }
}
