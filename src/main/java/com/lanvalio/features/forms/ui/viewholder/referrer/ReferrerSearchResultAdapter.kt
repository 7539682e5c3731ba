/*
 * Shows referrer search results in a RecyclerView. Each list from the screen goes to submitList,
 * which replaces the stored data and redraws all rows, and each row is bound from the item at its
 * position.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.ReferrerSearchResult
import com.lanvalio.features.forms.databinding.ListItemFormSimpleSearchResultBinding

/**
 * Lists the referrers that match the search. A click on any row passes that row's item to clickHandler.
 */
class ReferrerSearchResultAdapter(
    private val clickHandler: (ReferrerSearchResult) -> Unit,
) : RecyclerView.Adapter<ReferrerSearchResultViewHolder>() {
    /**
     * Starts empty, so no rows show before the first results.
     */
    private var data: List<ReferrerSearchResult> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferrerSearchResultViewHolder {
        val binding =
            ListItemFormSimpleSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder is given the same clickHandler.
        return ReferrerSearchResultViewHolder(binding, clickHandler)
    }

    override fun onBindViewHolder(holder: ReferrerSearchResultViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ReferrerSearchResult>?) {
        // A null list clears the rows.
        data = list ?: emptyList()
        notifyDataSetChanged()
    }
}
