/*
 * Binds a date section header row by copying the item's header text into its label. Items of any
 * other kind leave the view untouched, and no click handler is attached even though the listener
 * is passed to the base class.
 */
package com.selsano.client.ui.adapters

import android.view.View
import com.selsano.client.databinding.ItemBookingSectionDateHeaderBinding
import com.selsano.client.model.dto.booking.SectionedBookingListItem

class DateHeaderViewHolder(itemView: View, clickListener: (data: SectionedBookingListItem) -> Unit) : SectionedBookingAdapter.DateSectionedBookingBaseViewHolder(itemView, clickListener) {

    private val binding : ItemBookingSectionDateHeaderBinding = ItemBookingSectionDateHeaderBinding.bind(itemView)

    override fun bindView(data: SectionedBookingListItem) {
        if(data !is SectionedBookingListItem.HeaderView) return
        binding.headerText.text = data.headerText
    }
}
