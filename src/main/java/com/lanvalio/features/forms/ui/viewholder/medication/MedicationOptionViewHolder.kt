/*
 * Renders one medication search row: the parent medication name or a fallback, a details line from
 * the option's route, strength and active ingredient, a route icon, a tint reflecting selection,
 * and a click reporting the option with its position. The caller supplies the selection state and
 * callback, so nothing is stored beyond constructor values.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.ListItemSearchMedicationOptionBinding
import com.lanvalio.features.forms.model.interactor.MedicationInteractor

class MedicationOptionViewHolder(
    private val binding: ListItemSearchMedicationOptionBinding,
    private val parentMedicationName: String,
    private val clickHandler: (medication: MedicationOption, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        option: MedicationOption,
        position: Int,
        isSelected: Boolean
    ) {
        with(binding) {
            // Empty and whitespace-only names both fall back to the default name resource.
            listItemSearchMedicationOptionName.text = parentMedicationName.ifBlank {
                itemView.context.getString(R.string.form_medication_option_list_default_name)
            }
            listItemSearchMedicationOptionDetails.text = itemView.context.getString(
                com.lanvalio.features.forms.R.string.form_medication_details_text,
                option.route,
                option.strength,
                option.activeIngredient
            )
            // A null icon id clears the drawable, so a recycled row never shows the previous
            // option's icon.
            MedicationInteractor().determineMedicationRouteIconId(option)?.let {
                listItemSearchMedicationOptionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        it
                    )
                )
            } ?: listItemSearchMedicationOptionIcon.setImageDrawable(null)

            root.backgroundTintList = ContextCompat.getColorStateList(
                root.context,
                if (isSelected) {
                    com.selsano.core.designsystem.R.color.form_search_selected_item_background_color
                } else {
                    com.selsano.core.designsystem.R.color.pure_white
                }
            )

            // The listener captures the position given to this bind call, not one looked up at
            // click time.
            root.setOnClickListener {
                clickHandler(option, position)
            }
        }
    }
}
