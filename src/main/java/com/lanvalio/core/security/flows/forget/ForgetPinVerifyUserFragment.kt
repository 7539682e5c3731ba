package com.lanvalio.core.security.flows.forget

import android.os.Bundle
import android.view.View
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.security.flows.verify.VerifyPinFragment
import com.lanvalio.core.security.navigation.SecurityEvent
import com.lanvalio.core.security.utils.SecurityNavigationHelper

/**
 * This screen is used to verify the pin of the user
 * when they try to reset the pin
 * */
internal class ForgetPinVerifyUserFragment : VerifyPinFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // when the user presses back we finish
        // the flow as if the user completed it
        initializeBackPressListener {
            SecurityNavigationHelper.setResultAndFinish(
                requireActivity(),
                SecurityEvent.PinSet
            )
        }
    }

    override fun onVerified() {
        val action = ForgetPinVerifyUserFragmentDirections
            .actionForgetPinVerifyUserFragmentToCreatePinGraph()
        navigateWith(action, this)
    }
}
