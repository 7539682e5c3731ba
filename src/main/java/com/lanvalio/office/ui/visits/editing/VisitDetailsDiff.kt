/*
 * Tells DiffUtil which old and new rows are the same entry and whether that entry's contents
 * changed. ListAdapter uses this to animate moves and to rebind only rows that changed. Identity
 * is checked with a key chosen per subtype, and any pairing not handled falls back to full
 * equality.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.VisitDetailsUiData

class VisitDetailsDiff : DiffUtil.ItemCallback<VisitDetailsUiData>() {
    /**
     * Contents count as equal only when the items are equal. For example, an Assigned
     * caregiver with the same id but other fields changed is rebound.
     */
    override fun areContentsTheSame(oldItem: VisitDetailsUiData, newItem: VisitDetailsUiData): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this first and asks areContentsTheSame only for pairs that match here. A pair
     * that fails here becomes a removal plus an insertion rather than an in-place change.
     */
    override fun areItemsTheSame(oldItem: VisitDetailsUiData, newItem: VisitDetailsUiData): Boolean {
        if (oldItem is VisitDetailsUiData.View.Caregiver.Assigned && newItem is VisitDetailsUiData.View.Caregiver.Assigned) {
            return oldItem.id == newItem.id
        }

        if (oldItem is VisitDetailsUiData.View.Caregiver.Unassigned && newItem is VisitDetailsUiData.View.Caregiver.Unassigned) {
            // Unassigned rows are keyed only by visitStatus, so two such rows with the same status
            // count as the same entry.
            return oldItem.visitStatus == newItem.visitStatus
        }

        if (oldItem is VisitDetailsUiData.View.Client && newItem is VisitDetailsUiData.View.Client) {
            return oldItem.name == newItem.name
        }

        if (oldItem is VisitDetailsUiData.View.Value && newItem is VisitDetailsUiData.View.Value) {
            // Because the value itself is part of the key, editing it makes DiffUtil treat the row
            // as a new entry, not an update.
            return oldItem.value == newItem.value && oldItem.labelInfo == newItem.labelInfo
        }

        if (oldItem is VisitDetailsUiData.View.ScheduledTime && newItem is VisitDetailsUiData.View.ScheduledTime) {
            // Full equality is used here, so any field change gives remove plus insert, and
            // matched pairs always pass areContentsTheSame.
            return oldItem == newItem
        }

        if (oldItem is VisitDetailsUiData.Header && newItem is VisitDetailsUiData.Header) {
            return oldItem.text == newItem.text
        }

        if (oldItem is VisitDetailsUiData.View.ApprovedTime && newItem is VisitDetailsUiData.View.ApprovedTime) {
            return oldItem.time == newItem.time
        }

        // Mixed subtypes and the remaining cases land here. Divider matches itself, and items of
        // different classes match only if their equals says so.
        return oldItem == newItem
    }
}
