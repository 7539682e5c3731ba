/*
 * Shows a chosen task's header with a remove button that reports the row's current adapter
 * position to deleteListener.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.lanvalio.features.forms.databinding.ListItemTaskSearchResultSelectedBinding

class SelectedSearchTaskViewHolder(
    private val binding: ListItemTaskSearchResultSelectedBinding,
    private val deleteListener: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(task: FormTask) {
        binding.apply {
            listItemTaskSearchResultSelectedText.text = task.header
            listItemTaskSearchResultSelectedRemoveButton.setOnClickListener {
                // The position is read when the click happens, not at bind time. While the item is
                // being removed it can be RecyclerView.NO_POSITION, which is -1.
                deleteListener.invoke(bindingAdapterPosition)
            }
        }
    }
}
