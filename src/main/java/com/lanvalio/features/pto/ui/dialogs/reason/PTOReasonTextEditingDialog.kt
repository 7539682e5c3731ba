/*
 * A bottom sheet for editing the reason text of a PTO request. It fills the field from the view
 * model's initial reason flow, focuses it with the keyboard open, and on save hands the text to
 * the view model, signals the caller through an empty fragment result, and dismisses.
 */
package com.lanvalio.features.pto.ui.dialogs.reason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.databinding.DialogBottomsheetEditingTextBinding
import com.selsano.core.ui.base.BaseBottomSheetDialog
import core.common.ext.repeatOnViewLifecycle
import core.common.ext.showKeyboardWithFocus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class PTOReasonTextEditingDialog : Hilt_PTOReasonTextEditingDialog<DialogBottomsheetEditingTextBinding>() {

    private val viewModel: PTOReasonTextEditingViewModel by viewModels()

    /**
     * The base dialog uses this to inflate the binding for this sheet's layout.
     */
    override val _ViewBindingInflater:
            (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomsheetEditingTextBinding
        get() = DialogBottomsheetEditingTextBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is launched before init is called, so it is in place when init supplies
        // the stored reason.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {

            launch {
                viewModel.initialReasonFlow.collect {
                    binding.detailsField.editText?.setText(it)
                }
            }
            viewModel.init()
        }

        with(binding) {
            header.title.text = context?.getString(R.string.pto_editing_label_reason_for_request)
            // Posting waits until the field has been laid out before it opens the keyboard. The
            // cursor goes to the end of the current text: for "Sick day" it lands at 8, and it
            // lands at 0 when there is no edit text.
            binding.detailsField.post {
                binding.detailsField.editText?.showKeyboardWithFocus()
                binding.detailsField.editText?.setSelection(binding.detailsField.editText?.text?.length ?: 0)
            }
            // Closing discards edits and sets no fragment result.
            binding.header.closeButton.setOnClickListener { dismissAllowingStateLoss() }
            binding.saveButton.setOnClickListener {
                // A missing edit text saves an empty string.
                val text = binding.detailsField.editText?.text?.toString() ?: ""
                viewModel.save(text)
                // The bundle carries no data, so the listener only learns that a save happened and
                // must reload anything it shows.
                setFragmentResult("UPDATE_UI_KEY", Bundle())
                dismissAllowingStateLoss()
            }
        }
    }
}
