package com.selsano.client.ui.booking.checkinout.signature

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.selsano.client.databinding.ActivityBookingSignatureBinding
import com.selsano.core.model.caregiver.network.signature.SignatureTypes
import com.selsano.core.model.caregiver.network.signature.Signature
import dagger.hilt.android.AndroidEntryPoint
import com.lanvalio.features.shared.ui.base.BaseActivity

/**
 * Collects the signatures handed in the intent ("signatures", "clientName", "isCheckout"), one
 * page each in SignaturePagerAdapter's order. The result is RESULT_OK when the last page is done
 * and RESULT_CANCELED when the caregiver closes the flow early.
 */
@AndroidEntryPoint(BaseActivity::class)
class BookingSignatureActivity : Hilt_BookingSignatureActivity<ActivityBookingSignatureBinding>() {

    override val _ViewBindingInflater: (LayoutInflater) -> ActivityBookingSignatureBinding
        get() = ActivityBookingSignatureBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val signatures = intent.getSerializableExtra(EXTRA_SIGNATURES) as? List<Signature> ?: emptyList()
        val clientName = intent.getStringExtra(EXTRA_CLIENT_NAME) ?: ""
        val isCheckout = intent.getBooleanExtra(EXTRA_IS_CHECKOUT, false)
        val caregiverName = signatures.firstOrNull { it.signatureType == SignatureTypes.CAREGIVER }
            ?.caregiverDisplayName ?: ""

        binding.signaturePager.adapter = SignaturePagerAdapter(
            supportFragmentManager,
            signatures,
            caregiverName,
            clientName,
            isCheckout
        )
    }

    /** Shows the next page, or ends the flow after the last one. */
    fun nextPage() {
        val pager = binding.signaturePager
        val count = pager.adapter?.count ?: 0
        if (pager.currentItem + 1 < count) {
            pager.currentItem = pager.currentItem + 1
        } else {
            allDone(false)
        }
    }

    fun previousPage() {
        val pager = binding.signaturePager
        if (pager.currentItem > 0) {
            pager.currentItem = pager.currentItem - 1
        }
    }

    /**
     * Ends the signing flow; [closedEarly] is true when the caregiver closed it before the last
     * page.
     */
    fun allDone(closedEarly: Boolean) {
        setResult(if (closedEarly) Activity.RESULT_CANCELED else Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_SIGNATURES = "signatures"
        private const val EXTRA_CLIENT_NAME = "clientName"
        private const val EXTRA_IS_CHECKOUT = "isCheckout"
    }
}
