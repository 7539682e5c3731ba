/*
 * Holds the single action out of the confirm-PIN screen, which wraps its action id in an
 * ActionOnlyNavDirections that carries no arguments.
 */
package com.lanvalio.core.security.flows.biometrics

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanvalio.core.security.R

class BiometricsConfirmPinFragmentDirections private constructor() {

    companion object {
        fun actionBiometricsConfirmPinFragmentToBiometricsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_biometricsConfirmPinFragment_to_biometricsFragment)
        }
    }
}
