/*
 * Shows the screen for a failed check-in or check-out. It reads the flow type and the error from
 * navigation arguments and logs them. The title comes from the type, and the error title and
 * message come from resource ids carried by the error. Tapping close hands control to the base
 * class's returnResultAndFinish.
 */
package com.selsano.client.ui.booking.checkinout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.selsano.client.R
import com.selsano.client.databinding.FragmentCheckInOutErrorBinding
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.lanvalio.core.analytics.log.Log

/**
 * Error screen for Check In/Out screen flow
 */
class CheckInOutErrorFragment : CheckInOutFragment<FragmentCheckInOutErrorBinding>() {
    /**
     * Parsed lazily from the arguments bundle on first access. Reading it before arguments are
     * set, or when a key is missing, throws.
     */
    private val args by navArgs<CheckInOutErrorFragmentArgs>()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCheckInOutErrorBinding
        get() = FragmentCheckInOutErrorBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = args.type
        val error = args.error
        Log.i(
            TAG,
            "CheckInOutScreen: Showing Error screen during $type, cause: $error"
        )

        // Covers both flow types with no else branch, so a new CheckInOutType must get a title
        // here.
        binding.title.text = when (type) {
            CheckInOutType.CHECK_IN -> getString(R.string.check_in_failed)
            CheckInOutType.CHECK_OUT -> getString(R.string.check_out_failed)
        }

        binding.errorTitle.setText(error.titleRes)
        binding.errorMessage.setText(error.messageRes)

        // Closing sets the fragment result under RESULT_KEY and pops the back stack, so the parent
        // screen learns the flow was closed on purpose.
        binding.closeBtn.setOnClickListener {
            returnResultAndFinish()
        }
    }

    companion object {
        /**
         * Log sender tag
         */
        private val TAG = "CheckInOutErrorFragment"
    }
}
