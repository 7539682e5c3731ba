/*
 * Shows knowledge center categories in a RecyclerView. submitList replaces the whole list and
 * redraws it. onCreateViewHolder inflates a row and hands it the click callback. onBindViewHolder
 * then passes the category at each position to that holder.
 */
package com.lanvalio.features.knowledgecenter.ui.categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.knowledgecenter.KnowledgeCenterCategory
import com.lanvalio.features.knowledgecenter.databinding.ListItemKnowledgeCenterCategoryBinding

class KnowledgeCenterCategoryAdapter(
    private val clickHandler: (KnowledgeCenterCategory) -> Unit
) : RecyclerView.Adapter<KnowledgeCenterCategoryViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until submitList is first called.
     */
    private var data: List<KnowledgeCenterCategory> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): KnowledgeCenterCategoryViewHolder {
        val binding =
            ListItemKnowledgeCenterCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return KnowledgeCenterCategoryViewHolder(binding, clickHandler)
    }

    override fun onBindViewHolder(holder: KnowledgeCenterCategoryViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun submitList(list: List<KnowledgeCenterCategory>?) {
        this.data = list ?: listOf()
        // Every row is redrawn because the list is swapped in without any diffing. A null list
        // clears the rows.
        notifyDataSetChanged()
    }
}
