/*
 * Shows the message for one check-in/out error code in a list row. bind passes the code to
 * getErrorMessage, which maps it to a string resource and resolves that resource through the row
 * view's context.
 */
package com.selsano.client.ui.booking.checkinout

import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.R
import com.selsano.client.databinding.ListItemCheckInOutErrorCodeBinding
import com.selsano.core.model.caregiver.consts.booking.CheckInOutErrorCode

/**
 * View holder for check action error codes
 */
internal class CheckInOutErrorCodeViewHolder(
    private val binding: ListItemCheckInOutErrorCodeBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Sets error code to UI
     */
    fun bind(code: CheckInOutErrorCode) {
        binding.listItemCheckInOutErrorCodeMessage.text = getErrorMessage(code)
    }

    /**
     * Returns an error message to show to the user for a corresponding error code
     */
    private fun getErrorMessage(code: CheckInOutErrorCode): String {
        // The when is used as a value and has no else branch, so it must cover every code. Adding
        // a new code needs its own branch here, or the build fails.
        val messageResId = when (code) {
            CheckInOutErrorCode.CHECKIN_OUTSIDE_BUFFER -> R.string.checkin_outside_buffer
            CheckInOutErrorCode.CHECKOUT_OUTSIDE_BUFFER -> R.string.checkout_outside_buffer
            CheckInOutErrorCode.CHECKIN_AFTER_FINISH -> R.string.checkin_after_finish
            CheckInOutErrorCode.CHECKOUT_BEFORE_START -> R.string.checkout_before_start

            // Check-in and check-out fence failures share one message, so the row does not say
            // which action was out of the fence.
            CheckInOutErrorCode.CHECKIN_OUT_OF_FENCE,
            CheckInOutErrorCode.CHECKOUT_OUT_OF_FENCE -> R.string.out_of_fence

            CheckInOutErrorCode.TASKS_INCOMPLETE -> R.string.tasks_incomplete
            CheckInOutErrorCode.TASKS_INCOMPLETE_B2B -> R.string.tasks_incomplete_b2b

            CheckInOutErrorCode.PHONE_GPS_DISABLED -> R.string.phone_gps_disabled

            CheckInOutErrorCode.INVALID_COORDS -> R.string.invalid_coords
        }

        // Resolving through the item view's context means the text follows that context's current
        // configuration, such as its language.
        return binding.root.context.getString(messageResId)
    }
}
