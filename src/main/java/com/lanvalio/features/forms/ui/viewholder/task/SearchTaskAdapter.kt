/*
 * Shows a flat list of task search results, one SearchTaskViewHolder per item, and each row
 * forwards taps to the listener. submitList replaces the whole list and refreshes every row.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.TaskSearchResult
import com.lanvalio.features.forms.databinding.ListItemFormSimpleSearchResultBinding

class SearchTaskAdapter(
    private val listener: (TaskSearchResult) -> Unit,
) : RecyclerView.Adapter<SearchTaskViewHolder>() {

    /**
     * Starts empty, so the count is zero until submitList is called.
     */
    private var data: List<TaskSearchResult> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTaskViewHolder {
        val binding = ListItemFormSimpleSearchResultBinding.inflate(
            /* inflater = */
            LayoutInflater.from(parent.context),
            /* parent = */
            parent,
            /* attachToParent = */
            false,
        )

        return SearchTaskViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SearchTaskViewHolder, position: Int) {
        // Indexing data directly is valid because getItemCount reports data.size.
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<TaskSearchResult>?) {
        // A null list is treated as empty, which clears the rows.
        data = list ?: emptyList()
        // There is no diffing, so every visible row rebinds on each submit.
        notifyDataSetChanged()
    }
}
