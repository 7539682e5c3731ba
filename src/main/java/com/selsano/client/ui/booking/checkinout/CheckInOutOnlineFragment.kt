/*
 * Shows the online confirmation for a check-in or check-out, with the heading and message picked
 * by the navigation argument. It leaves through returnResultAndFinish either when continue is
 * tapped or when a three-second timer ends. The timer is started in onViewCreated and cancelled
 * both in onPause and before a result is returned, so a pending timeout does not fire after the
 * screen has already finished.
 */
package com.selsano.client.ui.booking.checkinout

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.navigation.fragment.navArgs
import com.selsano.client.R
import com.selsano.client.databinding.FragmentCheckInOutOnlineBinding
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.ui.base.ViewBindingInflater
import com.lanvalio.core.analytics.log.Log

/**
 * This is just to show an informational screen. Nothing much is there for this navigated fragment
 * to do. It returns a result and closes on continue or after a short delay.
 */
class CheckInOutOnlineFragment : CheckInOutFragment<FragmentCheckInOutOnlineBinding>() {

    private val args: CheckInOutOnlineFragmentArgs by navArgs()

    /**
     * An equal total and interval give one 3000 ms countdown. onTick does nothing, and only
     * onFinish matters.
     */
    private val closeTimer = object : CountDownTimer(3000, 3000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            if (isVisible) {
                // Only finish while the fragment is still visible
                returnResultAndFinish()
            }
        }
    }

    override val _ViewBindingInflater:
        ViewBindingInflater<FragmentCheckInOutOnlineBinding> =
        FragmentCheckInOutOnlineBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = args.type
        Log.i(TAG, "CheckInOutScreen: Online ${type.name} screen is shown")
        when (type) {
            CheckInOutType.CHECK_IN -> {
                binding.titleText.setText(R.string.checkin_heading)
                binding.messageText.setText(R.string.checkin_message)
            }

            CheckInOutType.CHECK_OUT -> {
                binding.titleText.setText(R.string.checkout_heading)
                binding.messageText.setText(R.string.checkout_message)
            }
        }
        binding.continueButton.setOnClickListener {
            returnResultAndFinish()
        }
        // Only view creation starts the timer. A pause cancels it, and nothing here restarts it on
        // resume.
        closeTimer.start()
        initializeBackPressListener {}
    }

    /**
     * Cancelling first covers the continue-button path, so the timer's onFinish cannot trigger a
     * second finish afterwards.
     */
    override fun returnResultAndFinish() {
        closeTimer.cancel()
        super.returnResultAndFinish()
    }

    override fun onPause() {
        super.onPause()
        closeTimer.cancel()
    }

    companion object {
        const val RESULT_KEY = "check_in_out_close"
        private const val TAG = "CheckInOutOnlineFragment"
    }
}
