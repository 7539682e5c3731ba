/*
 * Shows one organization search result as a comma-joined line of name, place and phone, and hands
 * the tapped result to clickHandler.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult
import com.lanvalio.features.forms.databinding.ListItemFormSimpleSearchResultBinding

class OrganizationSearchResultViewHolder(private val binding: ListItemFormSimpleSearchResultBinding,
                                         private val clickHandler: (ReferrerOrganizationSearchResult) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(organization: ReferrerOrganizationSearchResult) {
        // A missing geoName shows as "?". A null phone is dropped by listOfNotNull, and a blank
        // one by filter. For example, name "Oak House", geoName null and phone "12345" give "Oak
        // House (?), 12345", while a blank phone gives just "Oak House (?)".
        binding.listItemFormSimpleSearchResultText.text = listOfNotNull(
            "${organization.name} (${organization.geoName ?: "?"})",
            organization.phoneNumber
        ).filter { it.isNotBlank() }.joinToString(", ")

        binding.root.setOnClickListener {
            clickHandler.invoke(organization)
        }
    }
}
