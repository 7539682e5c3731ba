package com.selsano.client.ui.visits.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selsano.client.model.network.responses.visits.VisitRecurrence

class VisitDaysDiffer : DiffUtil.ItemCallback<VisitRecurrence>() {
    override fun areItemsTheSame(oldItem: VisitRecurrence, newItem: VisitRecurrence): Boolean {
        // A shift is known by its _id, the key Visit.getVisitRecurrenceViaShift matches on.
        return oldItem._id == newItem._id
    }

    override fun areContentsTheSame(oldItem: VisitRecurrence, newItem: VisitRecurrence): Boolean {
        return oldItem == newItem
    }
}
