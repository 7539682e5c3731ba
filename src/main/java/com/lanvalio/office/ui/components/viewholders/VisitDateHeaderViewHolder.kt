/*
 * Fills a date header row of the visit schedule from a date header UI object, taking its colors,
 * background, divider color and text sizes from that object's configuration.
 */
package com.lanvalio.office.ui.components.viewholders

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ItemHeaderDateBinding
import com.lanvalio.office.model.dto.visits.scheduling.ScheduleUIData

class VisitDateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemHeaderDateBinding = ItemHeaderDateBinding.bind(itemView)

    fun bindData(dateHeaderUIDto: ScheduleUIData.DateHeaderUIDto) {
        binding.day.setTextColor(dateHeaderUIDto.uiConfiguration.textColor)
        binding.info.setTextColor(dateHeaderUIDto.uiConfiguration.textColor)
        binding.root.background = dateHeaderUIDto.uiConfiguration.bgDrawable
        binding.bottomBorder.setDividerColorResource(dateHeaderUIDto.uiConfiguration.bottomBorderColorRes)
        // Activated only when the day has at least one visit, so activated-state styling marks
        // days with visits.
        binding.root.isActivated = dateHeaderUIDto.visitsCount != 0
        binding.day.textSize = dateHeaderUIDto.uiConfiguration.dayTextSize
        // The date string is parsed as HTML, so any markup in it is shown as styled text.
        binding.day.text = HtmlCompat.fromHtml(dateHeaderUIDto.date, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.info.textSize = dateHeaderUIDto.uiConfiguration.infoTextSize
        binding.info.text = dateHeaderUIDto.infoText
    }
}
