/*
 * Shows one address search result as a row labelled with its description; a tap passes that same
 * result to the click handler.
 */
package com.lanvalio.features.forms.ui.viewholder.address

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.AddressSearchResponse
import com.lanvalio.features.forms.databinding.ListItemFormSimpleSearchResultBinding

class AddressViewHolder(
    private val binding: ListItemFormSimpleSearchResultBinding,
    private val clickHandler: (AddressSearchResponse) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(address: AddressSearchResponse) {
        binding.listItemFormSimpleSearchResultText.text = address.description
        // Set on every bind so a recycled row reports the address it now shows.
        binding.root.setOnClickListener { clickHandler(address) }
    }
}
