/*
 * Shows a follow-up note row with its text and a time label whose format depends on whether the
 * follow-up falls today.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.mar.databinding.ListItemAdministrationFollowUpBinding
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto
import core.common.helper.TimeHelper
import java.time.format.DateTimeFormatter

/**
 * View holder for a [AdministrationUiDto.FollowUpNote] row in the administration
 * summary list.
 */
class AdministrationFollowUpNoteViewHolder(
    private val binding: ListItemAdministrationFollowUpBinding,
    private val timeFormatter: DateTimeFormatter,
    private val timeWithDayFormatter: DateTimeFormatter
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: AdministrationUiDto.FollowUpNote): Unit = with(binding) {
        // The today check runs on utcDateTime, but the label is formatted from localDateTime. When
        // the check is true, the plain time formatter is used; otherwise the formatter that also
        // shows the day is used.
        val formattedTime = if (TimeHelper.isToday(data.followUpTime.utcDateTime)) {
            timeFormatter
        } else {
            timeWithDayFormatter
        }.format(data.followUpTime.localDateTime)
        followUpText.text = data.text
        followUpTimeLabel.text = formattedTime
    }
}
