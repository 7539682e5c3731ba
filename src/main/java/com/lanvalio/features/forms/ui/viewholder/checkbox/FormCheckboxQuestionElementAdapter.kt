/*
 * Lists a question's options as checkbox rows, giving every row the same canEdit flag and the
 * handler that receives an option id and its new checked state.
 */
package com.lanvalio.features.forms.ui.viewholder.checkbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.QuestionOption
import com.lanvalio.features.forms.databinding.ListItemFormQuestionCheckboxElementBinding

class FormCheckboxQuestionElementAdapter(
    private val canEdit: Boolean,
    private val checkboxClickHandler: (String, Boolean) -> Unit,
) : RecyclerView.Adapter<FormCheckboxQuestionElementViewHolder>() {

    private var data = listOf<QuestionOption>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FormCheckboxQuestionElementViewHolder {
        val binding = ListItemFormQuestionCheckboxElementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FormCheckboxQuestionElementViewHolder(binding, canEdit, checkboxClickHandler)
    }

    override fun onBindViewHolder(holder: FormCheckboxQuestionElementViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun submitList(list: List<QuestionOption>?) {
        // A null list shows no rows. The list is kept as given, so rows read the same option
        // objects the caller holds.
        data = list ?: emptyList()
        // Every row is rebound on each submit; there is no item diffing.
        notifyDataSetChanged()
    }
}
