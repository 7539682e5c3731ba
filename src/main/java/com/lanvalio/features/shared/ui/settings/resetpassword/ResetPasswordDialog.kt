/*
 * Shows a bottom-sheet dialog for changing the password, where the current, new and confirmation
 * fields feed their text into ResetPasswordViewModel on every edit. The view model's flows then
 * decide whether the OK button is enabled, whether the inputs are interactive, whether the loading
 * indicator shows, and which error snackbars appear. Pressing OK opens a confirmation alert whose
 * positive button submits the request. A sync-warning emission opens a second alert that resubmits
 * with true. When the REQUIRE_PASSWORD_RESET argument is true, the sheet cannot be cancelled and
 * its close button is hidden.
 */
package com.lanvalio.features.shared.ui.settings.resetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.lanvalio.features.shared.R
import com.lanvalio.features.shared.databinding.DialogResetPasswordBinding
import com.lanvalio.features.shared.ui.DialogsConsolidator
import com.lanvalio.features.shared.ui.custom.datetimepicker.BaseBindingVivBottomSheet
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindingVivBottomSheet::class)
class ResetPasswordDialog : Hilt_ResetPasswordDialog<DialogResetPasswordBinding>() {

    private val resetPasswordViewModel: ResetPasswordViewModel by viewModels()

    /**
     * Holds the latest confirmation alert so that a repeated tap on OK can dismiss the earlier
     * alert before stacking a new one.
     */
    private var confirmationDialog: AlertDialog? = null

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogResetPasswordBinding =
        DialogResetPasswordBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateState(3)
        initHeader()
        initTextFields()
        initButtons()

        // Runs after initHeader, so the close button already has its listener and is now simply
        // hidden instead.
        if (requirePasswordReset()) {
            disableDialogDismissCapability()
        }

        // Each collector is launched as its own child coroutine so that they run concurrently,
        // because a bare collect suspends and would keep the collectors after it from ever
        // starting.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                resetPasswordViewModel.showSyncWarningFlow.collect {
                    DialogsConsolidator.showResetPasswordPendingSyncAlert(requireContext()) {
                        // Resubmits with true once the user accepts the pending-sync alert, unlike
                        // the no-argument submit triggered by the confirmation button.
                        resetPasswordViewModel.submitChangeRequest(true)
                    }
                }
            }
            launch {
                resetPasswordViewModel.okButtonStateFlow.collect { isEnabled ->
                    binding.resetPasswordOkButton.isEnabled = isEnabled
                }
            }
            launch {
                // One boolean locks or unlocks the close button, all three fields and, outside
                // forced mode, cancelability.
                resetPasswordViewModel.uiStateFlow.collect {isEnabled ->
                    updateUiInteractivity(isEnabled)
                }
            }
            launch {
                resetPasswordViewModel.loadingIndicatorStateFlow.collect {isVisible ->
                    binding.loadingIndicatorContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
                    // The container and the indicator are toggled together, so neither is left
                    // visible without the other.
                    binding.loadingIndicator.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
            launch {
                resetPasswordViewModel.validationErrorFlow.collect { validationErrorMessage ->
                    Snackbar.make(binding.resetPasswordOkButton, validationErrorMessage, Snackbar.LENGTH_LONG).show()
                }
            }
            launch {
                resetPasswordViewModel.networkErrorFlow.collect { serverErrorMessage ->
                    SnackbarFactory.makeFailureSnackbarBuilder(binding.resetPasswordOkButton, serverErrorMessage).show()
                }
            }
        }
    }

    private fun initButtons() {
        binding.resetPasswordOkButton.setOnClickListener {
            confirmationDialog?.dismiss()
            // run returns the result of show(), which is the displayed AlertDialog, so the field
            // always refers to the alert currently on screen.
            confirmationDialog = MaterialAlertDialogBuilder(requireContext()).run {
                setTitle(R.string.setting_reset_password)
                setMessage(getString(R.string.dialog_confirm_password_reset_message))
                setPositiveButton(R.string.setting_reset_password) { _, _ ->
                    resetPasswordViewModel.submitChangeRequest()
                }
                // Cancel closes only the confirmation alert and leaves the sheet and its typed
                // passwords in place.
                setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    private fun initTextFields() {
        binding.resetPasswordConfirmNewPasswordField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Each edit sends the whole current text rather than a delta, so the view model
                // always holds the field's latest value.
                override fun afterTextChanged(s: Editable?) {
                    resetPasswordViewModel.updateConfirmPassword(s.toString())
                }
            }
        )

        binding.resetPasswordCurrentPasswordField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    resetPasswordViewModel.updateCurrentPassword(s.toString())
                }
            }
        )

        binding.resetPasswordNewPasswordField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    resetPasswordViewModel.updateNewPassword(s.toString())
                }
            }
        )
    }

    private fun initHeader() {
        binding.header.apply {
            title.text = getString(com.selsano.core.ui.R.string.reset_password_dialog_title)
            subtitle.apply {
                text = getString(com.selsano.core.ui.R.string.reset_password_message)
                visibility = View.VISIBLE
            }
            closeButton.setOnClickListener {
                // Dismissing with state loss allowed avoids an IllegalStateException when the tap
                // arrives after the host has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A missing arguments bundle or a missing key both count as not forced, which gives a normal,
     * dismissible dialog.
     */
    private fun requirePasswordReset(): Boolean =
        arguments?.getBoolean(REQUIRE_PASSWORD_RESET) ?: false

    private fun disableDialogDismissCapability() {
        // Blocks dismissal by the back button and by tapping outside, while the close button's
        // removal covers the header.
        isCancelable = false
        binding.header.closeButton.visibility = View.GONE
    }

    fun updateUiInteractivity(isEnabled: Boolean) {
        // In forced mode cancelability stays false even when the UI is re-enabled, so that
        // disableDialogDismissCapability is never undone. The close button is only enabled here
        // and stays GONE.
        if (!requirePasswordReset()) isCancelable = isEnabled
        binding.header.closeButton.isEnabled = isEnabled
        binding.resetPasswordConfirmNewPasswordField.isEnabled = isEnabled
        binding.resetPasswordCurrentPasswordField.isEnabled = isEnabled
        binding.resetPasswordNewPasswordField.isEnabled = isEnabled
    }

    companion object {

        val TAG = ResetPasswordDialog::class.java.simpleName
        const val REQUIRE_PASSWORD_RESET = "REQUIRE_PASSWORD_RESET"

        /**
         * Creates an instance that forces the user to reset the password.
         * This instance can't be dismissed by the user.
         * */
        fun getForcePasswordResetInstance() = ResetPasswordDialog().apply {
            // Passing the flag through fragment arguments keeps it across recreation, so the
            // restored dialog stays non-dismissible.
            arguments = Bundle().apply {
                putBoolean(REQUIRE_PASSWORD_RESET, true)
            }
        }
    }
}
