/*
 * Fills one booking card row of the sectioned list. bindView converts the item's start and end
 * instants into the booking's own timezone, formats them with a fixed 12-hour pattern, copies the
 * client fields into labels, and decides for each badge whether it gets any text. Each optional
 * label is hidden with GONE exactly when its text ends up blank, so setting its text to null is
 * how a badge is switched off. A click on the row hands the bound item back to the listener
 * supplied by the adapter.
 */
package com.selsano.client.ui.adapters

import android.view.View
import com.selsano.client.R
import com.selsano.client.databinding.BookingCardBinding
import com.selsano.client.model.dto.booking.BookingState
import com.selsano.client.model.dto.booking.SectionedBookingListItem
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.core.data.util.LocalizedDateFormatHelper
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class BookingCardViewHolder(itemView: View, clickListener: (data: SectionedBookingListItem) -> Unit) : SectionedBookingAdapter.DateSectionedBookingBaseViewHolder(itemView, clickListener) {

    companion object{
        private const val BOOKING_CARD_DATE_FORMAT = "hh:mm a"
    }

    /**
     * Bound once per holder. The same views are reused when the holder is recycled, so every label
     * below is reassigned on each bind rather than only set when a value is present.
     */
    private val binding : BookingCardBinding = BookingCardBinding.bind(itemView)

    private val dateFormatter = LocalizedDateTimeFormatter.ofPattern(BOOKING_CARD_DATE_FORMAT)

    override fun bindView(data: SectionedBookingListItem) {
        if(data !is SectionedBookingListItem.BookingCard) return
        // This keeps the same instant but shifts it to the booking's zone. For example, 14:00 UTC
        // with a UTC-5 timezone becomes 09:00, and that local time is what the labels show.
        val startDate = data.startDate.atZoneSameInstant(data.timezone)
        val endDate = data.endDate.atZoneSameInstant(data.timezone)
        binding.startDateLabel.text = dateFormatter.format(startDate)
        binding.endDateLabel.text = dateFormatter.format(endDate)
        // Only show the booking's timezone when it differs from the device's
        binding.timezoneLabel.text = if(data.timezone != ZoneId.systemDefault()) {
            LocalizedDateFormatHelper.formatShortTimezone(startDate)
        } else {
            null
        }
        binding.timezoneLabel.visibility = if (binding.timezoneLabel.text.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val clientInformation = data.clientInformation
        binding.clientNameLabel.text = clientInformation.name
        binding.clientAddressLabel.text = clientInformation.address
        binding.bookingTypeLabel.text = clientInformation.bookingType

        val state = data.state
        // A null state also counts as shown here, but the state badge below gets no text for null.
        // The missing-signatures badge can still appear when the state is null.
        val showState = state != BookingState.NOT_STARTED

        binding.bookingStateBadgeText.text =
            state?.takeIf { showState }?.let { bookingState -> binding.bookingStateBadgeText.context.getString(bookingState.textRes) }
        binding.bookingStateBadgeText.visibility = if (binding.bookingStateBadgeText.text.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.missingSignaturesBadgeText.text = if (data.missingSignatures && showState) {
            binding.missingSignaturesBadgeText.context.getString(R.string.landing_booking_card_missing_signatures)
        } else {
            null
        }
        binding.missingSignaturesBadgeText.visibility = if (binding.missingSignaturesBadgeText.text.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // With 2 of 5 tasks completed, the string resource receives 2 and 5. With zero total
        // tasks, the text is null and the badge is hidden.
        binding.tasksBadgeText.text = if (data.totalTasks > 0) {
            binding.tasksBadgeText.context.getString(
                R.string.landing_booking_card_task_progress,
                data.completedTasks,
                data.totalTasks
            )
        } else {
            null
        }
        binding.tasksBadgeText.visibility = if (binding.tasksBadgeText.text.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The listener is set on every bind so that the lambda captures the item now held by this
        // recycled holder. It replaces the listener left from the holder's previous item.
        binding.root.setOnClickListener {
            clickListener.invoke(data)
        }
    }
}
