/*
 * Shows a PIN keypad that unlocks with a PIN or, if biometrics are set up, with a biometric prompt
 * that opens at once. Key presses go to VerifyPinViewModel, and its observed UI state drives the
 * indicator count, the delete button and a failure snackbar. Success from either the PIN event
 * flow or the biometrics authentication flow calls onVerified, which finishes the activity with a
 * Verified result. The forgot-PIN dialog finishes it with PinForgotten instead.
 */
package com.lanvalio.core.security.flows.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.security.R
import com.lanvalio.core.security.databinding.FragmentSecurityBinding
import com.lanvalio.core.security.flows.biometrics.BiometricsViewModel
import com.lanvalio.core.security.navigation.SecurityEvent
import com.lanvalio.core.security.utils.SecurityNavigationHelper
import com.lanvalio.core.security.utils.SecurityUiController
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
open class VerifyPinFragment :
    Hilt_VerifyPinFragment<FragmentSecurityBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSecurityBinding =
        FragmentSecurityBinding::inflate

    val vM: VerifyPinViewModel by viewModels()

    val biometricsVm: BiometricsViewModel by viewModels()

    /**
     * Kept so onPause can cancel a running authentication. It stays null until the biometrics
     * button is first clicked.
     */
    private var biometricsPrompt: BiometricPrompt? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back moves the whole task to the background rather than leaving this screen.
        initializeBackPressListener {
            activity?.moveTaskToBack(true)
        }
        val controller = SecurityUiController(binding)
            .setTitle(getString(R.string.enter_n_digit_pin))
            .setupDeleteListener { vM.deletePin() }
            .forgotPinClickListener { showForgotPinDialog() }
            .initNumbersClickListeners { vM.appendPin(it) }

        // A null or blank pin gives zero indicators and hides delete. A pin of "12" gives two
        // indicators and shows delete.
        vM.uiStateObservable.observe(viewLifecycleOwner) { state ->
            controller.updateIndicators(state.pin?.length ?: 0)
            controller.updateDeleteVisibility(!state.pin.isNullOrBlank())
            // The snackbar shows a fixed message for each emitted state whose pinErrorRes is set,
            // not the text of that resource.
            if (state.pinErrorRes != null) {
                Snackbar.make(binding.root, getString(R.string.pin_verify_failed), Snackbar.LENGTH_LONG).show()
            }
        }

        // Each emission on either flow counts as success and its value is ignored. Collection
        // stays tied to the view lifecycle from CREATED onward.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch { vM.securityEventFlow.collect { onVerified() } }
            launch { biometricsVm.authenticationFlow.collect { onVerified() } }
        }

        with(binding.biometrics) {
            if (biometricsVm.isBiometricsSetup()) {
                visibility = View.VISIBLE
                setOnClickListener {
                    showBiometricsPrompt()
                }
                // Show the biometrics prompt right away
                callOnClick()
            }
        }
    }

    private fun showBiometricsPrompt() {
        val title = getString(R.string.biometrics_prompt_title)
        val description = getString(R.string.biometrics_prompt_description)
        val promptInfo = biometricsVm.getPromptInfo(title, description)
        // A new prompt is built on every click and replaces the earlier reference.
        biometricsPrompt = biometricsVm.getBiometricsPrompt(this)
        biometricsPrompt?.authenticate(promptInfo)
    }

    private fun showForgotPinDialog() {
        val title = getString(R.string.pin_entry_logout)
        val message = getString(R.string.pin_entry_logout_message)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.pin_entry_logout) { _, _ ->
                SecurityNavigationHelper.setResultAndFinish(requireActivity(), SecurityEvent.PinForgotten)
            }
            .setNegativeButton(getString(R.string.action_cancel), null)
            .show()
    }

    /**
     * Open so a subclass can change what happens after verification.
     */
    open fun onVerified() {
        SecurityNavigationHelper.setResultAndFinish(requireActivity(), SecurityEvent.Verified)
    }

    override fun onPause() {
        // Cancels any pending prompt before the fragment goes into the paused state.
        biometricsPrompt?.cancelAuthentication()
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the prompt along with the view.
        biometricsPrompt = null
        super.onDestroyView()
    }
}
