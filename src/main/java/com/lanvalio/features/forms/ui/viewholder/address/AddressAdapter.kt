/*
 * Shows address search results in a RecyclerView. The screen passes each result list to
 * submitList, which swaps the stored list and redraws all rows, and every row uses the shared
 * simple search result layout.
 */
package com.lanvalio.features.forms.ui.viewholder.address

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.AddressSearchResponse
import com.lanvalio.features.forms.databinding.ListItemFormSimpleSearchResultBinding

/**
 * Lists the address suggestions for the typed text. A click on any row passes that row's item to clickHandler.
 */
class AddressAdapter(
    private val clickHandler: (AddressSearchResponse) -> Unit,
) : RecyclerView.Adapter<AddressViewHolder>() {
    private var data: List<AddressSearchResponse> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding =
            ListItemFormSimpleSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the adapter's one clickHandler.
        return AddressViewHolder(binding, clickHandler)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<AddressSearchResponse>?) {
        // A null result shows no rows.
        data = list ?: emptyList()
        // No diff is computed, so every row rebinds.
        notifyDataSetChanged()
    }
}
