/*
 * Shows one ICD-10 search result with its code and description. A tap on the arrow calls one
 * callback to open nested entries, and a tap on the row calls the other to select the code.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.designsystem.R
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.lanvalio.features.forms.databinding.ListItemSearchIcd10CodeBinding

class ICD10CodeViewHolder(
    private val binding: ListItemSearchIcd10CodeBinding,
    private val arrowHandler: (search: ICD10Code) -> Unit,
    private val selectionHandler: (search: ICD10Code, position: Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(code: ICD10Code, position: Int, isSelected: Boolean) {
        binding.listItemSearchIcd10CodeTitle.text = code.code
        binding.listItemSearchIcd10CodeDescription.text = code.description
        // Both states set a colour, so a recycled row never keeps the selection tint of the item
        // it showed before.
        val colorRes =
            if (isSelected) R.color.form_search_selected_item_background_color else R.color.pure_white
        binding.root.backgroundTintList =
            ContextCompat.getColorStateList(binding.root.context, colorRes)
        // The arrow shows only when diagnosis has at least one entry; a null or empty list hides
        // it with GONE.
        val hasNested = !code.diagnosis.isNullOrEmpty()
        binding.listItemSearchIcd10CodeArrowContainer.visibility =
            if (hasNested) View.VISIBLE else View.GONE
        binding.listItemSearchIcd10CodeArrowContainer.setOnClickListener {
            arrowHandler(
                code
            )
        }
        // The handler receives the position that was given to bind, not a position read again at
        // click time.
        binding.root.setOnClickListener {
            selectionHandler(
                code,
                position
            )
        }
    }
}
