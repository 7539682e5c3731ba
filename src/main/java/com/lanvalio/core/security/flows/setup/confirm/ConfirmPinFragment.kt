/*
 * Runs the PIN confirmation screen. It first hands the navigation arguments to the view model,
 * then routes keypad and delete taps to it and redraws the indicators and delete key from its
 * observed UI state. For each event from the view model's security event flow, it re-checks
 * biometrics. It opens the biometrics screen only when authentication is possible but not yet set
 * up. Otherwise it hands the event to SecurityNavigationHelper.
 */
package com.lanvalio.core.security.flows.setup.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.security.R
import com.lanvalio.core.security.databinding.FragmentSecurityBinding
import com.lanvalio.core.security.flows.biometrics.BiometricsViewModel
import com.lanvalio.core.security.utils.SecurityNavigationHelper
import com.lanvalio.core.security.utils.SecurityUiController
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
internal class ConfirmPinFragment :
    Hilt_ConfirmPinFragment<FragmentSecurityBinding>() {

    val vM: ConfirmPinViewModel by viewModels()
    private val args: ConfirmPinFragmentArgs by navArgs()

    val biometricsViewModel by viewModels<BiometricsViewModel>()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSecurityBinding
        get() = FragmentSecurityBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press only pops this destination and sets no result.
        initializeBackPressListener {
            findNavController().popBackStack()
        }
        // Runs before the keypad listeners are attached, so the view model holds the arguments
        // before any digit can be appended.
        vM.setInitialPin(args)
        val ui = SecurityUiController(binding)
            .setTitle(getString(R.string.verify_n_digit_pin))
            .setupDeleteListener { vM.deletePin() }
            .initNumbersClickListeners { vM.appendPin(it) }

        vM.uiStateObservable.observe(viewLifecycleOwner) { state ->
            // update delete button and pin indicators
            val validLength = state.pin?.length ?: 0
            ui.updateIndicators(validLength)
            // Hidden for a null, empty or whitespace-only pin.
            ui.updateDeleteVisibility(!state.pin.isNullOrBlank())
            // Shows the fixed pin_verify_failed text, not the resource in the state, on every
            // emitted state whose pinErrorRes is set.
            if (state.pinErrorRes != null) {
                Snackbar.make(binding.root, getString(R.string.pin_verify_failed), Snackbar.LENGTH_LONG).show()
            }
        }

        // =============================================
        // ========  Subscribe to events
        // =============================================
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // The event's content never affects the branch below; it is only forwarded in the
                // else case.
                vM.securityEventFlow.collect { event ->
                    val canAuthenticate = biometricsViewModel.canAuthenticate()
                    val biometricsSetup = biometricsViewModel.isBiometricsSetup()
                    // Example: canAuthenticate true and setup false opens biometrics; setup true
                    // finishes instead.
                    if (canAuthenticate && !biometricsSetup) {
                        // navigate to biometrics
                        val action =
                            ConfirmPinFragmentDirections.actionConfirmPinFragmentToBiometricsFragment()
                        action.navigateWith(this@ConfirmPinFragment)
                    } else {
                        SecurityNavigationHelper.setResultAndFinish(requireActivity(), event)
                    }
                }
            }
        }
    }
}
