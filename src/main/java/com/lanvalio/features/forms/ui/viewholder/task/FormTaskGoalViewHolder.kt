/*
 * Fills one goal row with its title, a start-date subtitle and the checkbox state supplied by the
 * adapter, and sends taps back with the goal and the position it was bound at.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.ListItemFormTaskGoalBinding

class FormTaskGoalViewHolder(
    private val binding: ListItemFormTaskGoalBinding,
    private val clickHandler: (item: FormGoal, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(goal: FormGoal, position: Int, isSelected: Boolean) {
        binding.apply {

            listItemFormTaskGoalTitle.text = goal.title

            // Formats the start date month first with a four-digit year and passes it as the
            // argument of the fragment_form_task_edit_goal_start string.
            val formatter = LocalizedDateTimeFormatter.ofPattern("MM/dd/yyyy")
            listItemFormTaskGoalSubtitle.text = root.context.getString(R.string.fragment_form_task_edit_goal_start, formatter.format(goal.startDate))

            listItemFormTaskGoalCheckbox.isChecked = isSelected

            root.setOnClickListener {
                clickHandler(goal, position)
            }
        }
    }
}
