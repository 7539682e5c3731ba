/*
 * Shows one page of a booking signature flow. It reads a Signature and the page and navigation
 * flags from its arguments, builds instruction text for a caregiver or client signer, and wires a
 * signature pad to the accept, sign-later, back and clear buttons. Accepting sends the pad bitmap
 * and its metadata to CheckoutSignatureViewModel, and sign-later calls skipSignature instead. The
 * view model's done, submitError and progress flows then drive the page: done moves the host
 * BookingSignatureActivity forward or finishes it, an error shows a toast, and progress toggles a
 * spinner.
 */
package com.selsano.client.ui.booking.checkinout.signature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.databinding.FragmentCheckoutSignatureBinding
import com.selsano.client.mpluscare.R
import com.selsano.client.repository.signature.SignatureInteractor
import com.selsano.core.model.caregiver.network.signature.Signature
import com.selsano.core.model.caregiver.network.signature.SignatureTypes
import com.selsano.core.model.caregiver.network.signature.SignedSignatureMetadata
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.SignaturePadView
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.IOException
import java.time.OffsetDateTime
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class CheckoutSignatureFragment :
    Hilt_CheckoutSignatureFragment<FragmentCheckoutSignatureBinding>() {

    /**
     * Supplies the inflate function for FragmentCheckoutSignatureBinding, whose views are reached
     * through the inherited binding property.
     */
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCheckoutSignatureBinding
        get() = FragmentCheckoutSignatureBinding::inflate

    /**
     * Used only to pass appConfig into SignatureInteractor when the instruction text is formatted.
     */
    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    private val vM : CheckoutSignatureViewModel by viewModels()

    /**
     * Counts onSigning callbacks toward the threshold of 15 that enables Accept, and goes back to
     * 0 once that threshold is hit.
     */
    private var motionEventCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // The cast has no fallback, so a missing or wrongly typed argument throws here; arguments
        // are expected to come from newInstance.
        val signature = (args?.getSerializable(ARG_SIGNATURE) as Signature)
        val bookingClientName = signature.clientDisplayName
        val caregiverDisplayName = signature.caregiverDisplayName
        val startDate = signature.startDate
        val endDate = signature.endDate
        // Missing flags default to false, so a bare bundle gives a page with no back button, no
        // sign-later button, and lastPage true.
        val canGoBack = args?.getBoolean(ARG_BACK_BOOL) ?: false
        val hasNext = args?.getBoolean(ARG_NEXT_BOOL) ?: false
        val canSignLater = args?.getBoolean(ARG_SIGN_LATER_BOOL) ?: false
        // Passed to the view model as waitAfterSubmit on accept and also on skip.
        val lastPage = !hasNext

        val sigType = signature.signatureType
        // Used as an expression without else, so these branches must cover every SignatureTypes
        // value; the caregiver sees the client's name and the client sees the caregiver's.
        val instruction = when (sigType) {
            SignatureTypes.CAREGIVER -> {
                prepareCaregiverInstructions(bookingClientName, startDate, endDate)
            }
            SignatureTypes.CLIENT -> {
                prepareClientInstructions(caregiverDisplayName, startDate, endDate)
            }
        }

        // Each flow gets its own child coroutine, so a suspended collect on one flow never holds
        // up the other two.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.done.collect {
                    // On a middle page done advances the pager; on the last page it ends the flow
                    // through allDone(false).
                    if (hasNext) {
                        (activity as? BookingSignatureActivity)?.nextPage()
                    } else {
                        closeFragment()
                    }
                }
            }
            launch {
                vM.submitError.collect {
                    val submitErrorMsg = getString(R.string.signature_submit_error)
                    Toast.makeText(context, submitErrorMsg, Toast.LENGTH_LONG).show()
                }
            }
            launch {
                vM.progress.collect {
                    showLoading(it)
                }
            }
        }

        binding.signInstructionsTxt.apply {
            text = instruction
            // Deferred until after layout, because lineCount and layout are only meaningful once
            // the TextView has been measured.
            post {
                // Show the see-more link unless the last line is known to be fully visible
                val isEllipsized = try {
                    if (lineCount > 0)
                        // With 3 laid-out lines, getEllipsisCount(2) > 0 means the last line was
                        // cut, so the see-more link is needed; no lines or a null layout also
                        // count as cut.
                        layout.getEllipsisCount(lineCount - 1) > 0
                    else
                        true
                } catch (e: Exception) {
                    true
                }
                binding.signInstructionsSeeMore.apply {
                    visibility = if (isEllipsized)
                        View.VISIBLE
                    else
                        View.GONE
                }
            }
        }
        binding.signInstructionsSeeMore.setOnClickListener {
           // The dialog shows the full instruction string, which the truncated TextView may hide.
           DialogsConsolidator.showDialog(requireContext()) {
               setTitle(R.string.signature_instructions_dialog_title)
               setMessage(instruction)
               setPositiveButton(R.string.okay_short, null)
           }
        }

        binding.signaturePadDescription.text =
            getString(R.string.signature_pad_description_txt, args?.getString(ARG_SIGNATURE_PAD_TEXT))
        // Stays hidden until onStartSigning reports the first stroke.
        binding.clearSignatureBtn.visibility = View.INVISIBLE
        if (canGoBack) {
            binding.backBtn.setOnClickListener {
                (activity as? BookingSignatureActivity)?.previousPage()
            }
        } else {
           // INVISIBLE rather than GONE, so the button keeps its place in the layout.
           binding.backBtn.visibility = View.INVISIBLE
        }
        binding.acceptBtn.setOnClickListener {
            submitSignature(signature, lastPage)
        }
        binding.signLaterBtn.visibility = if (canSignLater) View.VISIBLE else View.INVISIBLE
        binding.signLaterBtn.setOnClickListener {
            binding.signaturePad.clear()
            vM.skipSignature(signature, lastPage)
        }
        // Accept starts disabled; only onSigning enables it, and only after enough strokes.
        binding.acceptBtn.isEnabled = false

        binding.signaturePad.setOnSignedListener(object : SignaturePadView.OnSignedListener {
            override fun onStartSigning() {
                binding.clearSignatureBtn.visibility = View.VISIBLE
            }

            // Accept becomes available only after enough drawing events
            override fun onSigning() {
                // Example: the 15th callback enables Accept and sets the counter back to 0, so the
                // count restarts for later strokes.
                motionEventCount++
                if (motionEventCount == 15) {
                    binding.acceptBtn.isEnabled = true
                    binding.acceptBtn.setBackgroundResource(R.drawable.blue_button)
                    motionEventCount = 0
                }
            }

            // Undoes what onSigning and onStartSigning did: Accept is disabled and greyed out, and
            // the clear button is hidden again.
            override fun onClear() {
                binding.acceptBtn.isEnabled = false
                binding.acceptBtn.setBackgroundResource(R.drawable.blue_button_disabled)
                binding.clearSignatureBtn.visibility = View.INVISIBLE
            }
        })

        binding.clearSignatureBtn.setOnClickListener {
            binding.signaturePad.clear()
        }

        // Missing page numbers default to 0 through getInt.
        binding.signaturePageCountTxt.text = getString(
            R.string.signature_page_count_txt,
            args?.getInt(ARG_CURRENT_PAGE_INT),
            args?.getInt(ARG_TOTAL_PAGES_INT)
        )
    }

    private fun prepareCaregiverInstructions(clientName: String, startDate: OffsetDateTime, endDate: OffsetDateTime): String {
        // Both instruction helpers format the dates the same way and differ only in the string
        // resource and the name inserted.
        val interactor = SignatureInteractor(appUserConfigRepository.appConfig)
        return getString(
            R.string.signature_lower_description_text_caregiver,
            interactor.getStringForStartDate(startDate),
            interactor.getStringForEndDate(startDate, endDate),
            clientName
        )
    }

    private fun prepareClientInstructions(caregiverName: String, startDate: OffsetDateTime, endDate: OffsetDateTime): String {
        val interactor = SignatureInteractor(appUserConfigRepository.appConfig)
        return getString(
            R.string.signature_lower_description_text_client,
            interactor.getStringForStartDate(startDate),
            interactor.getStringForEndDate(startDate, endDate),
            caregiverName
        )
    }

    private fun submitSignature(signature: Signature, waitAfterSubmit: Boolean) {
        // An empty pad makes Accept a no-op, with no message to the user.
        if (!binding.signaturePad.isEmpty) {
            val sigType = signature.signatureType.name
            val bookingId = signature.bookingId
            // TextView.text holds the whole instruction string even when it is shown ellipsized,
            // so the metadata records the full text.
            val instruction = binding.signInstructionsTxt.text.toString()
            try {
                val signedSignature = binding.signaturePad.bitmap
                // Going through the enum name and valueOf returns the same constant as
                // signature.signatureType.
                val type = SignatureTypes.valueOf(sigType)
                // The signing time is the device clock at the moment Accept is pressed.
                val signed = OffsetDateTime.now()
                val startDate = signature.startDate
                val endDate = signature.endDate
                val metadata = SignedSignatureMetadata(bookingId, type, signed, instruction, startDate, endDate)
                vM.signSignature(signedSignature, metadata, waitAfterSubmit)
            } catch (e: IOException) {
                // Only IOException is caught; it is recorded in Crashlytics, and the user sees
                // nothing.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun showLoading(loading: Boolean) {
        // Called for every progress emission, and disables both action buttons while a request is
        // running.
        binding.signaturePadProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.acceptBtn.isEnabled = !loading
        binding.signLaterBtn.isEnabled = !loading
    }

    /**
     * Reached only when done fires on the last page.
     */
    private fun closeFragment() {
        (activity as? BookingSignatureActivity)?.allDone(false)
    }

    companion object {
        private const val ARG_SIGNATURE = "signature"
        private const val ARG_SIGNATURE_PAD_TEXT = "signature_pad_text"
        private const val ARG_BACK_BOOL = "back_bool"
        private const val ARG_NEXT_BOOL = "next_bool"
        private const val ARG_SIGN_LATER_BOOL = "sign_late_bool"
        private const val ARG_CURRENT_PAGE_INT = "current_page_int"
        private const val ARG_TOTAL_PAGES_INT = "total_pages_int"
        @JvmStatic
        fun newInstance(signature: Signature, signaturePadText: String?, canGoBack: Boolean, hasNext: Boolean, canSignLater: Boolean, currentPageNum: Int, totalPagesCount: Int): CheckoutSignatureFragment {
            val fragment = CheckoutSignatureFragment()
            val args = Bundle().apply {
                putSerializable(ARG_SIGNATURE, signature)
                putString(ARG_SIGNATURE_PAD_TEXT, signaturePadText)
                putBoolean(ARG_BACK_BOOL, canGoBack)
                putBoolean(ARG_NEXT_BOOL, hasNext)
                putBoolean(ARG_SIGN_LATER_BOOL, canSignLater)
                putInt(ARG_CURRENT_PAGE_INT, currentPageNum)
                putInt(ARG_TOTAL_PAGES_INT, totalPagesCount)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
