/*
 * Binds one chosen medication option into a list row: its label, an icon, and edit and remove
 * buttons shown only when editing is allowed. Edit opens the option edit screen through the
 * fragment listener with the row's adapter position as the update index, and remove passes that
 * position to the delete callback. Both clicks read the position when tapped, not when bound, so
 * they follow the row if items shift.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.ListItemFormQuestionChosenItemBinding
import com.lanvalio.features.forms.model.interactor.MedicationInteractor
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputFragmentListener

class SelectedMedicationOptionViewHolder(
    private val binding: ListItemFormQuestionChosenItemBinding,
    private val question: Question,
    private val fragmentListener: OpenInputFragmentListener?,
    private val canEdit: Boolean,
    private val deleteHandler: (Int) -> Unit
) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(option: MedicationOption) {
        // A null or blank strength, such as null or "  ", shows the name alone; any other strength
        // is combined with the name through the formatted string resource.
        binding.listItemFormQuestionChosenItemName.text =
            if (option.strength.isNullOrBlank()) {
                option.name
            } else {
                itemView.context.getString(
                    R.string.form_medication_chosen_option_format_text,
                    option.name,
                    option.strength
                )
            }

        // A new MedicationInteractor is created on every bind to look up the icon id for this
        // option.
        val iconId = MedicationInteractor().determineMedicationRouteIconId(option)
        // When no icon id comes back, the image view is cleared.
        binding.listItemFormQuestionChosenItemIcon.setImageDrawable(
            iconId?.let { ContextCompat.getDrawable(itemView.context, it) }
        )

        // GONE rather than INVISIBLE also frees the buttons' space in the row when editing is not
        // allowed.
        binding.listItemFormQuestionChosenItemEditButton.visibility = if (canEdit) View.VISIBLE else View.GONE
        binding.listItemFormQuestionChosenItemRemoveButton.visibility = if (canEdit) View.VISIBLE else View.GONE

        binding.listItemFormQuestionChosenItemEditButton.setOnClickListener {
            showMedicationInfoEntryFragment(
                question,
                option.name,
                option,
                bindingAdapterPosition // if an existing is to be replaced in array in this list
            )
        }

        binding.listItemFormQuestionChosenItemRemoveButton.setOnClickListener {
            deleteHandler.invoke(bindingAdapterPosition)
        }
    }

    private fun showMedicationInfoEntryFragment(
        question: Question,
        medicationName: String?,
        option: MedicationOption?,
        updateIndex: Int
    ) {
        // With a null listener the edit click does nothing.
        fragmentListener?.showInputFragment(
            FormSectionDetailsFragmentDirections
                .actionFormSectionDetailsFragmentToFormMedicationOptionEditFragment(
                    question,
                    medicationName,
                    option,
                    updateIndex // if an existing is to be replaced in array in this list
                )
        )
    }
}
