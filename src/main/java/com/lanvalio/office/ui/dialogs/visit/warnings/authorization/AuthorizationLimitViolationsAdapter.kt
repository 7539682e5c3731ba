/*
 * Shows a list of message strings, one text row each. ListAdapter works out list updates with
 * Differ, which treats each string as its own identity.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemWarningsReportAuthorizationLimitViolationBinding

/**
 * The authorization limit violations of a visit, one message a row.
 */
internal class AuthorizationLimitViolationsAdapter :
    ListAdapter<String, AuthorizationLimitViolationsAdapter.ViewHolder>(Differ()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ListItemWarningsReportAuthorizationLimitViolationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The string is shown as it is, with no formatting.
        holder.binding.message.text = getItem(position)
    }

    class ViewHolder(val binding: ListItemWarningsReportAuthorizationLimitViolationBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Equal strings are the same row, so two identical messages match each other. A message whose
     * text changes counts as one row removed and another inserted, never as an update in place.
     */
    private class Differ : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
