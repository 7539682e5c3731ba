package com.selsano.client.ui.booking.checkinout

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.selsano.core.ui.base.BaseViewBindingFragment

/**
 * Base fragment for Check In/Out screen flows
 */
abstract class CheckInOutFragment<V : ViewBinding> : BaseViewBindingFragment<V>() {
    /**
     * Returns results to a parent screen
     */
    open fun returnResultAndFinish() {
        // The result is set before popping. The bundle is empty because the key itself is the
        // signal; a parent listening on RESULT_KEY receives it once it is active again.
        setFragmentResult(RESULT_KEY, Bundle())
        findNavController().popBackStack()
    }

    companion object {
        /**
         * Log sender tag
         */
        const val LOG_TAG = "CheckInOutScreen"

        /**
         * Key for fragment result to indicate that screen was closed intentionally
         */
        const val RESULT_KEY = "check_in_out_close"
    }
}
