/*
 * Binds an as-needed medication row. The title gets the text and a leading drawable resolved from
 * the data's icon resource, and the subtitle and instructions are copied as plain text.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.mar.databinding.ListItemAdministrationAsNeededMedicationBinding
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto

internal class AdministrationAsNeededMedicationViewHolder(
    private val binding: ListItemAdministrationAsNeededMedicationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: AdministrationUiDto.AsNeededMedication) = with(binding) {
        with(drugInstructionsTitle) {
            text = data.title

            val icon = ContextCompat.getDrawable(context, data.icon.iconRes)
            // Only the start side gets a drawable; the other three sides are cleared.
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
        drugInstructionsSubtitle.text = data.subtitle
        drugInstructionsBody.text = data.instructions
    }
}
