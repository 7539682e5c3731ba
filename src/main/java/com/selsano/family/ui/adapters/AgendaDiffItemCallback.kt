/*
 * Tells ListAdapter when two agenda rows stand for the same item. Bookings match by bookingId,
 * headers match by date, and any other pair falls back to equality.
 */
package com.selsano.family.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selsano.family.model.local.data.agenda.AgendaUiDto

internal class AgendaDiffItemCallback : DiffUtil.ItemCallback<AgendaUiDto>() {
    override fun areItemsTheSame(oldItem: AgendaUiDto, newItem: AgendaUiDto): Boolean {
        if (oldItem is AgendaUiDto.AgendaView && newItem is AgendaUiDto.AgendaView) {
            return oldItem.bookingId == newItem.bookingId
        } else if (oldItem is AgendaUiDto.HeaderView && newItem is AgendaUiDto.HeaderView) {
            return  oldItem.itemDate.isEqual(newItem.itemDate)
        }
        // A booking compared with a header reaches this line and counts as the same item only if
        // equals says so.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AgendaUiDto, newItem: AgendaUiDto): Boolean {
        return oldItem == newItem
    }
}
