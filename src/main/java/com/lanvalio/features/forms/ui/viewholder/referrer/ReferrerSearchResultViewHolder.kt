/*
 * Renders one referrer search result as a single text block and sends taps on the whole row, with
 * the bound referrer, to the handler given at construction.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.ReferrerSearchResult
import com.lanvalio.features.forms.databinding.ListItemFormSimpleSearchResultBinding

class ReferrerSearchResultViewHolder(
    private val binding: ListItemFormSimpleSearchResultBinding,
    private val clickHandler: (item: ReferrerSearchResult) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(referrer: ReferrerSearchResult) {

        binding.apply {


            // The title is never blank because of the parentheses, and a missing geoName shows as
            // "?"; for example fn "A", ln "B" and no geoName give "A B (?)".
            val title = "${referrer.fn} ${referrer.ln} (${referrer.geoName ?: "?"})"

            val content = listOfNotNull(
                referrer.email,
                referrer.phoneNumber
            )
                .filter { it.isNotBlank() }

            // A blank contact line is dropped, so there is no trailing newline when both email and
            // phone are absent or blank.
            val text = listOf(title, content.joinToString(separator = ", "))
                .filter { it.isNotBlank() }
                .joinToString(separator = "\n")

            listItemFormSimpleSearchResultText.text = text

            root.setOnClickListener { clickHandler(referrer) }
        }

    }
}
