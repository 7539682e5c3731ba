/*
 * Collects the signer's first and last name for one form signature, as a page in
 * FormSigningActivity's pager. newInstance stores the signature in the fragment arguments, and
 * onViewCreated reads it back. onViewCreated also connects the back and continue buttons to the
 * host's previousPage and nextPage, and attaches one watcher to both name fields. Every edit
 * re-validates both fields and sets the continue button's enabled state and tint. Continue writes
 * the combined name into the signature, calls notifyObservers on the view model shared with the
 * activity, and then moves the pager forward.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.selsano.core.designsystem.R
import com.selsano.core.model.caregiver.network.form.FormSignature
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.features.forms.databinding.FragmentFormSignerNameBinding
import com.lanvalio.features.forms.ui.viewmodel.FormSignatureViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FormSignatureNameFragment :
    Hilt_FormSignatureNameFragment<FragmentFormSignerNameBinding>() {
    /**
     * activityViewModels returns the instance scoped to the host activity, so this is the same
     * FormSignatureViewModel that FormSigningActivity fills in onCreate.
     */
    private val signatureViewModel: FormSignatureViewModel by activityViewModels()
    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentFormSignerNameBinding
        get() = FragmentFormSignerNameBinding::inflate

    companion object {
        /**
         * Bundle key that newInstance writes and onViewCreated reads, so both must use this
         * constant.
         */
        private const val signatureKey = "signatureKey"

        /**
         * The signature goes into the arguments instead of a constructor because the system
         * recreates fragments with their arguments but without constructor parameters.
         */
        fun newInstance(signature: FormSignature): FormSignatureNameFragment {
            val bundle =
                Bundle().apply {
                    putSerializable(signatureKey, signature)
                }
            return FormSignatureNameFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Null until onViewCreated runs, and it stays null when the arguments are missing or hold
     * something other than a FormSignature, because of the as? cast.
     */
    private var signature: FormSignature? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        signature = arguments?.getSerializable(signatureKey) as? FormSignature

        binding.fragmentFormSignerNameInstructionsLabel.run {
            visibility = View.GONE
            text = signature?.signatureInstruction
        }
        // The safe cast means the button does nothing if the fragment is hosted by any other
        // activity.
        binding.formSignerNameBackButton.setOnClickListener {
            (activity as? FormSigningActivity)?.previousPage()
        }
        binding.formSignerNameContinueButton.setOnClickListener {
            onContinue()
        }

        setTextWatchers()
    }

    /**
     * A single watcher instance is registered on both fields, so an edit to either field re-checks
     * both of them.
     */
    private fun setTextWatchers() {
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            /**
             * Only afterTextChanged does any work; the other two callbacks are required by the
             * interface and left empty.
             */
            override fun afterTextChanged(s: Editable?) {
                setContinueButtonState(
                    enabled = validateFields(),
                )
            }
        }.apply {
            binding.formSignerNameFirstNameEntry.addTextChangedListener(this)
            binding.formSignerNameLastNameEntry.addTextChangedListener(this)
        }
    }

    private fun onContinue() {
        // Joins the two fields with one space, so "Ana" and "Ruiz" become "Ana Ruiz"; the safe
        // call skips the assignment when no signature was passed.
        signature?.signerName = "${binding.formSignerNameFirstNameEntry.text} ${binding.formSignerNameLastNameEntry.text}"
        // Called only after signerName is updated, so whatever notifyObservers triggers sees the
        // new name.
        signatureViewModel.notifyObservers()

        (activity as? FormSigningActivity)?.nextPage()
    }

    private fun setContinueButtonState(enabled: Boolean) {
        binding.formSignerNameContinueButton.isEnabled = enabled

        // The tint follows the enabled state: the enabled state uses maven_blue and the disabled
        // state uses the dark gray.
        val color = if (enabled) R.color.maven_blue else R.color.button_disabled_dark_gray
        binding.formSignerNameContinueButton.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), color)
    }

    /**
     * Both fields must contain a non-whitespace character, so "  " in either field makes the
     * result false.
     */
    private fun validateFields(): Boolean {
        var isValid = true
        if (binding.formSignerNameFirstNameEntry.text.isNullOrBlank()) {
            isValid = false
        }

        if (binding.formSignerNameLastNameEntry.text.isNullOrBlank()) {
            isValid = false
        }

        return isValid
    }
}
