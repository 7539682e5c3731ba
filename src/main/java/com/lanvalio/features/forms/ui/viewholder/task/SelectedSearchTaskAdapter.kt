/*
 * Lists the tasks chosen during a search, one SelectedSearchTaskViewHolder per task. Each remove
 * button reports its row position to deleteListener. submitList replaces the whole list and
 * refreshes every row.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.lanvalio.features.forms.databinding.ListItemTaskSearchResultSelectedBinding

class SelectedSearchTaskAdapter(
    private val deleteListener: (position: Int) -> Unit
) : RecyclerView.Adapter<SelectedSearchTaskViewHolder>() {

    /**
     * Starts empty, so no rows show before the first submitList.
     */
    private var data: List<FormTask> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedSearchTaskViewHolder {
        val binding = ListItemTaskSearchResultSelectedBinding.inflate(
            /* inflater = */
            LayoutInflater.from(parent.context),
            /* parent = */
            parent,
            /* attachToParent = */
            false,
        )

        // Every holder shares the same deleteListener, which receives a position, not a task, so
        // the receiver must look the task up in its own list.
        return SelectedSearchTaskViewHolder(binding, deleteListener)
    }

    override fun onBindViewHolder(holder: SelectedSearchTaskViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<FormTask>?) {
        // A null list counts as empty, and notifyDataSetChanged rebinds all rows without diffing.
        data = list ?: emptyList()
        notifyDataSetChanged()
    }
}
