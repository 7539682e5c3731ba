/*
 * Shows a check-in or check-out's error codes in a RecyclerView. ListAdapter compares each
 * submitted list against the last one using the nested Differ. It inflates one
 * ListItemCheckInOutErrorCodeBinding row per code and passes the code at that position to the view
 * holder's bind.
 */
package com.selsano.client.ui.booking.checkinout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selsano.client.databinding.ListItemCheckInOutErrorCodeBinding
import com.selsano.core.model.caregiver.consts.booking.CheckInOutErrorCode

/**
 * Lists the error codes of a check-in or check-out, one message each.
 */
internal class CheckInOutErrorCodeAdapter :
    ListAdapter<CheckInOutErrorCode, CheckInOutErrorCodeViewHolder>(Differ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInOutErrorCodeViewHolder =
        CheckInOutErrorCodeViewHolder(
            ListItemCheckInOutErrorCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: CheckInOutErrorCodeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Both checks use plain equality, so a code that appears in both the old and the new list
     * counts as the same row with unchanged contents and is not rebound.
     */
    private object Differ : DiffUtil.ItemCallback<CheckInOutErrorCode>() {
        override fun areItemsTheSame(oldItem: CheckInOutErrorCode, newItem: CheckInOutErrorCode) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: CheckInOutErrorCode, newItem: CheckInOutErrorCode) =
            oldItem == newItem
    }
}
