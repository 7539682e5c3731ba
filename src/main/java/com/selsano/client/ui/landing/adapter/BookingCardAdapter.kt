/*
 * Shows a list of Booking objects as cards. submitList swaps in the whole list and redraws every
 * row. Each row converts its Booking into a SectionedBookingListItem.BookingCard when it is bound,
 * and every holder gets the same click listener.
 */
package com.selsano.client.ui.landing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selsano.client.R
import com.selsano.client.model.dto.booking.SectionedBookingListItem
import com.selsano.client.ui.adapters.BookingCardViewHolder
import com.selsano.core.model.caregiver.network.booking.Booking

class BookingCardAdapter(private val clickListener: (SectionedBookingListItem) -> Unit) :
    RecyclerView.Adapter<BookingCardViewHolder>() {

    private var data: List<Booking> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.booking_card, parent, false)
        return BookingCardViewHolder(view, clickListener)
    }

    override fun onBindViewHolder(holder: BookingCardViewHolder, position: Int) {
        // The conversion runs on every bind, so a recycled holder always shows a fresh card built
        // from the current data.
        holder.bindView(SectionedBookingListItem.BookingCard.fromBooking(data[position]))
    }

    override fun getItemCount(): Int = data.size

    fun submitList(list: List<Booking>?) {
        // A null list becomes empty, so getItemCount returns 0. There is no diffing, so every
        // visible row is rebound.
        data = list ?: emptyList()
        notifyDataSetChanged()
    }
}
