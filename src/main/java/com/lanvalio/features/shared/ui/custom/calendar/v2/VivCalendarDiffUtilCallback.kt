/*
 * Matches cells by date alone, so a changed count or flag rebinds the same cell. Contents are
 * compared field by field through data-class equality.
 */
package com.lanvalio.features.shared.ui.custom.calendar.v2

import androidx.recyclerview.widget.DiffUtil

internal class VivCalendarDiffUtilCallback : DiffUtil.ItemCallback<VivCalendarDayItem>() {

    override fun areItemsTheSame(oldItem: VivCalendarDayItem, newItem: VivCalendarDayItem): Boolean =
        oldItem.date.isEqual(newItem.date)

    override fun areContentsTheSame(oldItem: VivCalendarDayItem, newItem: VivCalendarDayItem): Boolean =
        oldItem == newItem
}
