/*
 * Shows referrer organization search results in a RecyclerView. The screen hands each result list
 * to submitList, which replaces the stored list and redraws every row; onBindViewHolder then binds
 * the item at the row's position through the holder.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult
import com.lanvalio.features.forms.databinding.ListItemFormSimpleSearchResultBinding

/**
 * Lists the referrer organizations that match the search. A click on any row passes that row's item to clickHandler.
 */
class ReferrerOrganizationSearchResultAdapter(
    private val clickHandler: (ReferrerOrganizationSearchResult) -> Unit,
) : RecyclerView.Adapter<OrganizationSearchResultViewHolder>() {
    /**
     * Empty until submitList is first called.
     */
    private var data: List<ReferrerOrganizationSearchResult> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganizationSearchResultViewHolder {
        val binding =
            ListItemFormSimpleSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // All holders share the adapter's clickHandler.
        return OrganizationSearchResultViewHolder(binding, clickHandler)
    }

    override fun onBindViewHolder(holder: OrganizationSearchResultViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ReferrerOrganizationSearchResult>?) {
        // Null is treated as no results.
        data = list ?: emptyList()
        // Without a diff every visible row rebinds, even when its item is unchanged.
        notifyDataSetChanged()
    }
}
