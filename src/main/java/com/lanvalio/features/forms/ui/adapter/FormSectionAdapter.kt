/*
 * Turns a list of form sections into rows. ListAdapter keeps the submitted list and uses
 * FormSectionDiffer to update only changed rows. Each new holder gets sectionClickHandler.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selsano.core.model.caregiver.network.form.FormSection
import com.lanvalio.features.forms.databinding.ListItemFormSectionBinding

/**
 * Lists the sections of a form; a tap hands the section's position to sectionClickHandler.
 */
internal class FormSectionAdapter(
    private val sectionClickHandler: (Int) -> Unit
) : ListAdapter<FormSection, FormSectionViewHolder>(FormSectionDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormSectionViewHolder {
        val binding = ListItemFormSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FormSectionViewHolder(binding, sectionClickHandler)
    }

    override fun onBindViewHolder(holder: FormSectionViewHolder, position: Int) {
        // getItem reads from the list last submitted to ListAdapter, so positions follow that
        // list.
        holder.bind(getItem(position))
    }
}
