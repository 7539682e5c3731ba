/*
 * Shows the offline variant of the check-in or check-out screen. The navigation argument picks the
 * title text, and a log line records which variant appeared. The close button hands off to the
 * inherited returnResultAndFinish, which is the only exit wired up in this class.
 */
package com.selsano.client.ui.booking.checkinout

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.selsano.client.R
import com.selsano.client.databinding.FragmentCheckInOutOfflineBinding
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.ui.base.ViewBindingInflater
import com.lanvalio.core.analytics.log.Log

@Suppress("MaxLineLength")
class CheckInOutOfflineFragment : CheckInOutFragment<FragmentCheckInOutOfflineBinding>() {
    /**
     * Built lazily from the fragment's arguments bundle, so it can be read only once the fragment
     * has been created with those arguments.
     */
    private val args: CheckInOutOfflineFragmentArgs by navArgs()

    override val _ViewBindingInflater: ViewBindingInflater<
        FragmentCheckInOutOfflineBinding,
            > = FragmentCheckInOutOfflineBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = args.type
        when (type) {
            CheckInOutType.CHECK_IN -> {
                binding.title.setText(R.string.offline_mode_check_in_title)
            }
            CheckInOutType.CHECK_OUT -> {
                binding.title.setText(R.string.offline_mode_check_out_title)
            }
        }

        Log.i(TAG, "CheckInOutScreen: Offline ${type.name} screen is shown")
        binding.closeBtn.setOnClickListener { returnResultAndFinish() }
    }
    companion object {
        private const val TAG = "CheckInOutOfflineFragment"
    }
}
