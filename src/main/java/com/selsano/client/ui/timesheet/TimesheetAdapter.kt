/*
 * Adapts a list of timesheets to a RecyclerView. ListAdapter diffs each submitted list with
 * TimesheetDiffer. Every row's view holder receives the same clickHandler together with its
 * inflated ListItemTimesheetBinding.
 */
package com.selsano.client.ui.timesheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selsano.client.databinding.ListItemTimesheetBinding
import com.selsano.core.model.caregiver.network.timesheet.Timesheet

/**
 * The timesheet list: one row per timesheet, which reports a tap to [clickHandler].
 */
class TimesheetAdapter(
  private val clickHandler: (Timesheet) -> Unit
) : ListAdapter<Timesheet, TimesheetViewHolder>(TimesheetDiffer()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimesheetViewHolder {
    val binding = ListItemTimesheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return TimesheetViewHolder(binding, clickHandler)
  }

  override fun onBindViewHolder(holder: TimesheetViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  /**
   * Rows are matched by id, so a timesheet whose fields changed is updated in place instead of
   * being removed and re-added; equality then decides whether it is rebound.
   */
  private class TimesheetDiffer : DiffUtil.ItemCallback<Timesheet>() {
    override fun areItemsTheSame(oldItem: Timesheet, newItem: Timesheet) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Timesheet, newItem: Timesheet) = oldItem == newItem
  }
}
