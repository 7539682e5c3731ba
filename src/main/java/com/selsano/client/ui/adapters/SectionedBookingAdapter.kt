/*
 * Drives a RecyclerView list that mixes date header rows and booking card rows. getItemViewType
 * maps each item's subtype to its layout id, and onCreateViewHolder uses that same id both to
 * inflate the view and to pick the holder class. onBindViewHolder then hands the item at the
 * position to the holder's bindView. The two comparison overrides decide which old and new items
 * are the same entry and whether that entry changed.
 */
package com.selsano.client.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.R
import com.selsano.client.model.dto.booking.SectionedBookingListItem
import com.selsano.client.ui.base.BaseRvAdapter
import com.selsano.client.util.ext.inflateRvView

class SectionedBookingAdapter(private val clickListener: (data: SectionedBookingListItem) -> Unit) : BaseRvAdapter<SectionedBookingListItem, SectionedBookingAdapter.DateSectionedBookingBaseViewHolder>() {

    /**
     * Common base so that the adapter can bind any row through bindView. Each subclass checks the
     * item's subtype itself and ignores items of the wrong kind.
     */
    abstract class DateSectionedBookingBaseViewHolder(itemView: View, val clickListener: (data: SectionedBookingListItem) -> Unit) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindView(data: SectionedBookingListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateSectionedBookingBaseViewHolder {
        val view = parent.inflateRvView(viewType)
        // viewType is a layout id from getItemViewType. Any id other than the two layouts falls
        // back to a booking card holder.
        return when(viewType) {
            R.layout.booking_card -> BookingCardViewHolder(itemView = view, clickListener = clickListener)
            R.layout.item_booking_section_date_header -> DateHeaderViewHolder(itemView = view, clickListener = clickListener)
            else -> BookingCardViewHolder(itemView = view, clickListener = clickListener)
        }
    }

    override fun onBindViewHolder(holderBase: DateSectionedBookingBaseViewHolder, position: Int) {
        holderBase.bindView(items[position])
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // This when has no else branch, so the item type has exactly these two subtypes. Adding
        // another subtype stops this from compiling until it is mapped to a layout.
        return when (item) {
            is SectionedBookingListItem.BookingCard -> R.layout.booking_card
            is SectionedBookingListItem.HeaderView -> R.layout.item_booking_section_date_header
        }
    }

    /**
     * Cards match by bookingId and headers match by their text. A card and a header are never
     * treated as the same item.
     */
    override fun areItemsTheSame(oldItem: SectionedBookingListItem, newItem: SectionedBookingListItem): Boolean {
        return if (oldItem is SectionedBookingListItem.BookingCard && newItem is SectionedBookingListItem.BookingCard) {
            oldItem.bookingId == newItem.bookingId
        } else if (oldItem is SectionedBookingListItem.HeaderView && newItem is SectionedBookingListItem.HeaderView) {
            oldItem.headerText == newItem.headerText
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: SectionedBookingListItem, newItem: SectionedBookingListItem): Boolean {
        return if (oldItem is SectionedBookingListItem.BookingCard && newItem is SectionedBookingListItem.BookingCard) {
            // Cards count as unchanged when their start and end dates are equal. Other card fields
            // are not compared here.
            oldItem.startDate == newItem.startDate && oldItem.endDate == newItem.endDate
        } else if (oldItem is SectionedBookingListItem.HeaderView && newItem is SectionedBookingListItem.HeaderView) {
            oldItem.headerText == newItem.headerText
        } else {
            false
        }
    }
}
