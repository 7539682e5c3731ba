/*
 * Shows one search result's header, and a tap on the row passes that result to the listener. The
 * listener is set again on every bind, so a recycled row reports the task it currently shows.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.TaskSearchResult
import com.lanvalio.features.forms.databinding.ListItemFormSimpleSearchResultBinding

class SearchTaskViewHolder(
    private val binding: ListItemFormSimpleSearchResultBinding,
    private val listener: (TaskSearchResult) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(task: TaskSearchResult) {
        binding.apply {
            listItemFormSimpleSearchResultText.text = task.header

            root.setOnClickListener {
                listener.invoke(task)
            }
        }
    }
}
