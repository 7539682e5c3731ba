/*
 * Lists task headings with one view holder per heading. The listener is typed on TaskSearchResult
 * rather than FormTaskHeading and is passed unchanged into every holder the adapter creates.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.FormTaskHeading
import com.selsano.core.model.caregiver.network.form.search.TaskSearchResult
import com.lanvalio.features.forms.databinding.ListItemTaskCategorySearchResultBinding

class FormTaskHeadingAdapter(
    private val listener: (item: TaskSearchResult) -> Unit
) : RecyclerView.Adapter<SearchTaskHeadingViewHolder>() {

    private var data: List<FormTaskHeading> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTaskHeadingViewHolder {
        return SearchTaskHeadingViewHolder(
            ListItemTaskCategorySearchResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    override fun onBindViewHolder(holder: SearchTaskHeadingViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A null list clears the adapter, and every submit rebinds all rows through
     * notifyDataSetChanged, because no diffing is done.
     */
    fun submitList(list: List<FormTaskHeading>?) {
        this.data = list ?: emptyList()
        notifyDataSetChanged()
    }
}
