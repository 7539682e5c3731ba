/*
 * Shows an approved visit time in the shared time-field row. The label is always set. With no time
 * value, the time view is hidden. Otherwise time and period are shown as one combined text, and
 * the separate period chip is hidden.
 */
package com.lanvalio.office.ui.visits.editing

import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemVisitEditingTimeFieldBinding
import com.lanvalio.office.model.dto.LabelInfo
import com.lanvalio.office.model.dto.VisitDetailsUiData

@SuppressLint("SetTextI18n")
internal class ApprovedTimeFieldViewHolder(
    private val binding: ListItemVisitEditingTimeFieldBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(approvedTime: VisitDetailsUiData.View.ApprovedTime) {
        val information = approvedTime.time?.value
        setLabel(approvedTime.labelInfo)
        // When there is no value, the time text is left as it was but hidden along with its
        // container, so stale text from a recycled row stays out of sight.
        if (information == null) {
            binding.timeView.root.isGone = true
            return
        }

        binding.timeView.root.isVisible = true
        with(binding.timeView.time) {
            isVisible = true
            // A time of 9:30 with a period of AM reads "9:30 AM"; the period is folded into this
            // text, which is why the timeOfDay chip is hidden below.
            text = "${information.time} ${information.timeOfDay}"
            isActivated = information.isActivated
        }
        binding.timeView.timeOfDay.isGone = true
    }

    private fun setLabel(label: LabelInfo) {
        binding.timeLabel.apply {
            setText(label.label)
            setIcon(label.icon)
        }
    }
}
