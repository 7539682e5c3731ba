/*
 * Styles a date header row from a Header item. The background, border color and text color
 * resources come from the header's style, and the text is shown at 18sp.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ItemHeaderDateBinding
import com.lanvalio.office.model.dto.VisitDetailsUiData

internal class HeaderViewHolder(private val binding: ItemHeaderDateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(header: VisitDetailsUiData.Header) {
        with(binding.root.context) {
            // Activated is set to true on every bind, so any activated-state selectors in the row
            // resolve to their activated colors.
            binding.root.isActivated = true
            with(header.style) {
                binding.root.background = getDrawable(backgroundRes)
                binding.bottomBorder.setDividerColorResource(borderColorRes)
            }
            with(binding.day) {
                text = header.text
                textSize = 18f
                setTextColor(getColorStateList(header.style.textColorRes))
            }
        }
    }
}
