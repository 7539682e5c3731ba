/*
 * Fills one list row from a Timesheet. The title combines the timesheet number with its date
 * formatted as "E, MMM d". The subtitle joins the total, hours and rate, and a click on the row
 * passes this timesheet to clickHandler.
 */
package com.selsano.client.ui.timesheet

import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.R
import com.selsano.client.databinding.ListItemTimesheetBinding
import com.selsano.core.model.caregiver.network.timesheet.Timesheet
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter

class TimesheetViewHolder(
  private val binding: ListItemTimesheetBinding,
  private val clickHandler: (Timesheet) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(timesheet: Timesheet) {
    val context = binding.root.context
    val timesheetDate = context.getString(
      R.string.timesheet_date,
      timesheet.timesheetNum,
      LocalizedDateTimeFormatter.ofPattern("E, MMM d").format(timesheet.date)
    )

    // Negative values are left out of the subtitle
    val totalValue =
      if (timesheet.total >= 0.0) context.getString(R.string.timesheet_total, timesheet.total)
      else ""

    val hoursValue =
      if (timesheet.hours >= 0.0) context.getString(R.string.timesheet_hours, timesheet.hours)
      else ""

    val rateValue =
      if (timesheet.rate >= 0.0) context.getString(
        R.string.timesheet_rate,
        timesheet.rate
      ) else ""

    // The parts are always joined with single spaces, even when one is blank. For example,
    // negative hours leave two spaces between total and rate.
    val info = "$totalValue $hoursValue $rateValue"
    binding.timesheetTitle.text = timesheetDate
    binding.timesheetSubtitle.text = info
    // The listener is replaced on every bind, so a recycled row reports the timesheet it is
    // currently showing.
    binding.root.setOnClickListener { clickHandler(timesheet) }
  }
}
