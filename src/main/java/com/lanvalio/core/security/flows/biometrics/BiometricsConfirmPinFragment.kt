/*
 * Moves on to the biometrics screen through the generated action once onVerified runs. A back
 * press does not return to an earlier step. Instead it finishes the host activity with the PinSet
 * result, the same way the later biometrics screen does.
 */
package com.lanvalio.core.security.flows.biometrics

import android.os.Bundle
import android.view.View

import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.security.flows.verify.VerifyPinFragment
import com.lanvalio.core.security.navigation.SecurityEvent
import com.lanvalio.core.security.utils.SecurityNavigationHelper

class BiometricsConfirmPinFragment : VerifyPinFragment() {

    override fun onVerified() {
        BiometricsConfirmPinFragmentDirections
            .actionBiometricsConfirmPinFragmentToBiometricsFragment()
            .navigateWith(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initializeBackPressListener {
            SecurityNavigationHelper.setResultAndFinish(requireActivity(), SecurityEvent.PinSet)
        }
    }
}
