/*
 * Shows the intro page placed before a run of signature pages. It reads a display name, a
 * signature count, a handover flag and a checkout flag from its arguments, builds a greeting and
 * one of four instruction texts, and wires its buttons to the hosting BookingSignatureActivity.
 * Instances should come from newInstance so the arguments exist. If the host is not a
 * BookingSignatureActivity, the buttons do nothing.
 */
package com.selsano.client.ui.booking.checkinout.signature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsano.client.databinding.FragmentCheckoutSignaturesPromptBinding
import com.selsano.client.mpluscare.R
import com.selsano.core.ui.base.BaseViewBindingFragment

class CheckoutSignaturesPromptFragment : BaseViewBindingFragment<FragmentCheckoutSignaturesPromptBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCheckoutSignaturesPromptBinding
        get() = FragmentCheckoutSignaturesPromptBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayName = arguments?.getString(ARG_DISPLAY_NAME)
        // getInt already yields 0 for a missing key, and the elvis covers the case where there are
        // no arguments at all.
        val signatureCount = arguments?.getInt(ARG_SIGNATURE_COUNT) ?: 0
        val showHandoverText = arguments?.getBoolean(ARG_SHOW_HANDOVER) ?: false
        // Defaults to checkout mode when there are no arguments, which hides the close button.
        val isCheckout = arguments?.getBoolean(ARG_IS_CHECKOUT) ?: true
        // A count of 0 or 1 picks the singular wording, while 2 or more picks the plural one.
        val isMultiple = signatureCount > 1

        //welcome title text
        binding.signaturePromptTitleTxt.text = getString(
            R.string.signature_prompt_greeting_txt,
            displayName
        )

        //welcome instructions text
        val welcomeText = if (showHandoverText) {
            // Handover wording names the person; for example, a name with count 3 fills both the
            // name and 3 into the multiple handoff string.
            if (isMultiple)
                getString(R.string.signature_prompt_multiple_handoff_txt, displayName, signatureCount)
            else
                getString(R.string.signature_prompt_single_handoff_txt, displayName)
        } else {
            // Without a handover, the plural text gets only the count, not the name.
            if (isMultiple)
                getString(R.string.signature_prompt_multiple_no_handoff_txt, signatureCount)
            else
                getString(R.string.signature_prompt_single_no_handoff_txt)
        }
        binding.signaturePromptInstructionsTxt.text = welcomeText
        
        //close button
        if (!isCheckout) {
            // The close button appears only outside checkout, and tapping it ends the flow through
            // allDone(true) on the host.
            binding.signaturesCloseBtn.visibility = View.VISIBLE
            binding.signaturesCloseBtn.setOnClickListener {
                (activity as? BookingSignatureActivity)?.allDone(true)
            }
        } else {
            // GONE also removes the button's space from the layout.
            binding.signaturesCloseBtn.visibility = View.GONE
        }
        
        //ok button
        binding.acceptBtn.setOnClickListener {
            (activity as? BookingSignatureActivity)?.nextPage()
        }
    }

    companion object {
        /**
         * The keys are private, so newInstance is the only writer and onViewCreated the only
         * reader of these arguments.
         */
        private const val ARG_DISPLAY_NAME = "display_name_text"
        private const val ARG_SHOW_HANDOVER = "show_holdover_bool"
        private const val ARG_SIGNATURE_COUNT = "signature_count_int"
        private const val ARG_IS_CHECKOUT = "is_checkout_bool"

        @JvmStatic
        fun newInstance(
            displayName: String?,
            showHandoverText: Boolean,
            signatureCount: Int,
            isCheckout: Boolean
        ): CheckoutSignaturesPromptFragment {
            // Setting arguments before returning lets the values survive recreation of the
            // fragment by the system.
            val fragment = CheckoutSignaturesPromptFragment()
            val args = Bundle().apply {
                putString(ARG_DISPLAY_NAME, displayName)
                putBoolean(ARG_SHOW_HANDOVER, showHandoverText)
                putInt(ARG_SIGNATURE_COUNT, signatureCount)
                putBoolean(ARG_IS_CHECKOUT, isCheckout)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
