/*
 * Shows task completion in a colored section row. The text is either a no-tasks message or a
 * completed/total count. The colors are chosen by the same cases, turning green only when every
 * task is done.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.ui.ext.getString
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemVisitEditingTasksCompletionBinding
import com.lanvalio.office.model.dto.VisitDetailsUiData

internal class TasksSectionViewHolder(
    val binding: ListItemVisitEditingTasksCompletionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(tasksSection: VisitDetailsUiData.TaskCompletion) {
        val completedTasks = tasksSection.completedTasks
        val totalTasks = tasksSection.totalTasks
        // Zero tasks is handled first so the row never shows "0/0".
        if (totalTasks == 0) {
            binding.value.text = binding.getString(R.string.label_visit_editing_no_tasks)
        } else {
            // With 3 of 5 tasks completed this reads "3/5".
            binding.value.text = "$completedTasks/$totalTasks"
        }

        // Each triple is background, label-and-divider color, and value color. The zero-total case
        // must come before the equality check, because 0 of 0 would otherwise count as complete
        // and turn green. For example, 3 of 5 gets blue and gray, and 5 of 5 gets all green.
        val (bgRes, textColorRes, valueColorRes) = when {
            totalTasks == 0 -> {
                Triple(R.drawable.bg_section_header_blue, R.color.header_text_blue_color_selector, R.color.header_text_gray_color_selector)
            }

            completedTasks == totalTasks -> {
                Triple(R.drawable.bg_section_header_green, R.color.header_text_green_color_selector, R.color.header_text_green_color_selector)
            }

            else -> {
                Triple(R.drawable.bg_section_header_blue, R.color.header_text_blue_color_selector, R.color.header_text_gray_color_selector)
            }
        }

        binding.root.setBackgroundResource(bgRes)
        binding.label.setTextColor(binding.root.context.getColorStateList(textColorRes))
        binding.value.setTextColor(binding.root.context.getColorStateList(valueColorRes))
        // The divider reuses the label's color resource, so both always match.
        binding.divider.setDividerColorResource(textColorRes)
    }

}
