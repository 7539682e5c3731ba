/*
 * Collects free-text follow-up for one administration in a bottom sheet and submits it through
 * FollowUpViewModel. The administration ID comes in the arguments set by newInstance.
 * onCreateDialog creates the sticky confirm button, and onViewCreated then wires it up, so
 * confirmButton must be assigned before the view is created. A submit waits half a second before
 * calling the view model. The view model's progress flow drives the spinner, and its success flow
 * either posts a fragment result carrying the ID and dismisses, or shows an error on the field.
 */
package com.lanvalio.features.mar.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.databinding.ViewBottomSheetDialogStickyButtonBinding
import com.lanvalio.features.mar.R
import com.lanvalio.features.mar.databinding.FragmentFollowUpDialogBinding
import com.lanvalio.features.mar.ui.viewmodel.FollowUpViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class FollowUpDialogFragment : Hilt_FollowUpDialogFragment<FragmentFollowUpDialogBinding>() {
    private val vM: FollowUpViewModel by viewModels()
    /**
     * Holds the submission still waiting out its debounce delay, so that a later submit can cancel
     * it.
     */
    private var debounceJob: Job? = null
    /**
     * Assigned in onCreateDialog and read by the text watcher, submit and showProgress; reading it
     * before onCreateDialog has run throws UninitializedPropertyAccessException.
     */
    private lateinit var confirmButton: MaterialButton

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFollowUpDialogBinding
        get() = FragmentFollowUpDialogBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The confirm button sticks to the bottom of the sheet instead of scrolling with the content
        val button = ViewBottomSheetDialogStickyButtonBinding.inflate(layoutInflater).root
        // The cast throws ClassCastException unless the base class creates a BottomSheetDialog.
        addStickyButton(dialog as BottomSheetDialog, button)
        confirmButton = button
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing ID fails fast here; newInstance always puts it in the arguments.
        val administrationId = arguments
            ?.getString(ADMINISTRATION_ID_INTENT_KEY) ?: throw IllegalArgumentException(
            "Follow-up dialog requires an administration ID; cannot be null",
        )
        // Set the text of views (can be done here outside of lifecycle-specific blocks)
        with(binding.dialogFollowUpHeader) {
            title.text = root.context.getString(R.string.follow_up_dialog_title)
            subtitle.apply {
                isVisible = true
                text = root.context.getString(R.string.follow_up_dialog_subtitle)
            }
            closeButton.setOnClickListener { dismiss() }
        }
        binding.dialogFollowUpField.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val content = editable?.toString() ?: ""
                // isBlank treats whitespace as empty, so text such as "   " keeps the button
                // disabled.
                confirmButton.isEnabled = !content.isBlank()
            }
        })
        with(confirmButton) {
            text = context.getString(R.string.follow_up_dialog_button_text)
            // Stays disabled until the text watcher sees non-blank text or showProgress(false)
            // re-enables it.
            isEnabled = false
            setOnClickListener { submit(administrationId) }
        }
        // Set up flow collection for the UI-state data
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.progress.collect { progress -> showProgress(progress) }
            }

            launch {
                vM.success.collect { success ->
                    if (success) {
                        // The result carries the same ID that was submitted, so the listener for
                        // FOLLOW_UP_REQUEST_KEY can tell which administration was followed up.
                        setFragmentResult(
                            FOLLOW_UP_REQUEST_KEY,
                            bundleOf(
                                FOLLOW_UP_RESULT_ADMINISTRATION_ID_KEY to administrationId,
                            ),
                        )
                        // The state-loss variant does not throw if the success value arrives after
                        // the fragment's state has been saved.
                        dismissAllowingStateLoss()
                    } else {
                        // A failed submit only sets the error text; re-enabling the controls is
                        // left to the progress flow.
                        binding.dialogFollowUpField.error =
                            getString(R.string.follow_up_dialog_submit_error)
                    }
                }
            }
        }
    }

    private fun submit(administrationId: String) {
        // This branch runs only when the field has no EditText; empty text passes through as "".
        val content = binding.dialogFollowUpField.editText?.text?.toString() ?: kotlin.run {
            binding.dialogFollowUpField.error = getString(R.string.follow_up_dialog_blank_error)
            return
        }
        // The entry time is taken when the user submits, before the debounce delay
        val enteredAt = OffsetDateTime.now()
        // A job still in its delay is cancelled, so only the latest submit reaches the view model.
        // For example, submits at 0 ms and 300 ms produce a single call at about 800 ms.
        debounceJob?.cancel()
        showProgress(true)
        binding.dialogFollowUpField.error = null
        debounceJob =
            viewLifecycleOwner.lifecycleScope.launch {
                delay(DEBOUNCE_DELAY)
                vM.submitFollowUp(administrationId, enteredAt, content)
            }
    }

    private fun showProgress(show: Boolean) {
        binding.apply {
            followUpProgressBar.isVisible = show
            // The field and button are locked while a request is in flight, so the text cannot
            // change under a submit in progress.
            dialogFollowUpField.isEnabled = !show
        }
        confirmButton.isEnabled = !show
    }

    companion object {
        private const val DEBOUNCE_DELAY = 500L
        private const val ADMINISTRATION_ID_INTENT_KEY = "administrationId"

        const val FOLLOW_UP_REQUEST_KEY = "addFollowUp"
        /**
         * The result key is the same "administrationId" string as the argument key.
         */
        const val FOLLOW_UP_RESULT_ADMINISTRATION_ID_KEY = ADMINISTRATION_ID_INTENT_KEY

        fun newInstance(administrationId: String): FollowUpDialogFragment =
            FollowUpDialogFragment().apply {
                arguments = bundleOf(ADMINISTRATION_ID_INTENT_KEY to administrationId)
            }
    }
}
