/*
 * Shows goals with a checkbox each and keeps the selection in a BooleanArray parallel to the list;
 * a tap flips that goal's flag, reports the goal and rebinds only that row.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.lanvalio.features.forms.databinding.ListItemFormTaskGoalBinding

class FormTaskGoalAdapter(
    private val clickHandler: (item: FormGoal) -> Unit
) : RecyclerView.Adapter<FormTaskGoalViewHolder>() {

    private var data: List<FormGoal> = emptyList()

    /**
     * Starts with length 0; submitList must supply an array at least as long as the list, or
     * onBindViewHolder fails with an index error.
     */
    private var selectedGoals: BooleanArray = BooleanArray(this.data.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormTaskGoalViewHolder {
        val binding = ListItemFormTaskGoalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The flag is flipped before the handler runs and written into the array the caller passed
        // to submitList, so the caller's array already holds the new value when the handler is
        // called.
        return FormTaskGoalViewHolder(binding) { goal, position ->
            toggleSelected(position)
            clickHandler(goal)
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: FormTaskGoalViewHolder, position: Int) {
        holder.bind(data[position], position, selectedGoals[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun submitList(list: List<FormGoal>?, selectedItems: BooleanArray) {
        this.data = list ?: emptyList()
        this.selectedGoals = selectedItems
        notifyDataSetChanged()
    }

    private fun toggleSelected(position: Int) {
        selectedGoals[position] = !selectedGoals[position]
    }
}
