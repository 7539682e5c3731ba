/*
 * Shows a category heading with a nested list of its tasks. The nested adapter is created and
 * attached once per holder, and bind only changes the title and the nested data, so task taps go
 * straight to the listener passed in.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.FormTaskHeading
import com.selsano.core.model.caregiver.network.form.search.TaskSearchResult
import com.lanvalio.features.forms.databinding.ListItemTaskCategorySearchResultBinding

class SearchTaskHeadingViewHolder(
    private val binding: ListItemTaskCategorySearchResultBinding,
    listener: (TaskSearchResult) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is declared before the init block, so it is already set when setUpTaskList attaches it.
     */
    val adapter = SearchTaskAdapter(listener)

    init {
        setUpTaskList()
    }

    fun bind(heading: FormTaskHeading) {
        binding.apply {
            listItemTaskCategorySearchResultTitle.text = heading.category
        }

        // A null task list shows as an empty nested list, because submitList turns null into an
        // empty list.
        adapter.submitList(heading.tasks)
    }

    private fun setUpTaskList() {
        binding.listItemTaskCategorySearchResultList.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            // The qualified this is needed because inside apply a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@SearchTaskHeadingViewHolder.adapter
        }
    }
}
