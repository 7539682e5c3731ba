/*
 * Fills one form section row with its title, a progress bar value from the calculateProgress
 * extension, and a badge that counts required questions still incomplete. Tapping the row passes
 * its current adapter position to sectionClickHandler.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.FormSection
import com.lanvalio.features.forms.databinding.ListItemFormSectionBinding
import com.lanvalio.features.forms.ext.calculateProgress

internal class FormSectionViewHolder(
    private val binding: ListItemFormSectionBinding,
    val sectionClickHandler: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(section: FormSection) {
        with(binding) {
            listItemFormSectionName.text = section.title

            val progress = section.calculateProgress()
            listItemFormSectionProgressBar.progress = progress

            setRequiredQuestions(section)

            itemView.setOnClickListener { sectionClickHandler(bindingAdapterPosition) }
        }
    }

    private fun setRequiredQuestions(section: FormSection) {
        with(binding) {
            val requiredQuestions = section.incompleteRequiredQuestions
            // A count of 0 or below hides the badge. The text is cleared and the view is made
            // INVISIBLE rather than GONE, so the badge keeps its space and a recycled row never
            // shows an old count.
            if (requiredQuestions > 0) {
                listItemFormSectionRequiredQuestionsCount.text = requiredQuestions.toString()
                listItemFormSectionRequiredQuestionsCount.visibility = View.VISIBLE
            } else {
                listItemFormSectionRequiredQuestionsCount.text = ""
                listItemFormSectionRequiredQuestionsCount.visibility = View.INVISIBLE
            }
        }
    }
}
