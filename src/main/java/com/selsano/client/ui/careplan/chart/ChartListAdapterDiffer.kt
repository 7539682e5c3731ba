/*
 * Tells ListAdapter how to match chart rows between two lists. Headers match by date, feed entries
 * by title, date and type together, and dividers always match each other. Items of different
 * subtypes never match.
 */
package com.selsano.client.ui.careplan.chart

import androidx.recyclerview.widget.DiffUtil
import com.selsano.client.model.dto.careplan.CareplanChartItemDto

class ChartListAdapterDiffer : DiffUtil.ItemCallback<CareplanChartItemDto>() {
  override fun areItemsTheSame(oldItem: CareplanChartItemDto, newItem: CareplanChartItemDto): Boolean {
    return when {
      oldItem is CareplanChartItemDto.Header && newItem is CareplanChartItemDto.Header ->
        oldItem.date == newItem.date
      oldItem is CareplanChartItemDto.Item && newItem is CareplanChartItemDto.Item ->
        oldItem.feedItem.title == newItem.feedItem.title &&
          oldItem.feedItem.date == newItem.feedItem.date &&
          oldItem.feedItem.type == newItem.feedItem.type
      oldItem is CareplanChartItemDto.Divider && newItem is CareplanChartItemDto.Divider ->
        true
      else ->
        false
    }
  }

  override fun areContentsTheSame(oldItem: CareplanChartItemDto, newItem: CareplanChartItemDto): Boolean {
    // Returning false makes every matched item count as changed, so it is rebound whenever a new
    // list is submitted.
    return false
  }
}
