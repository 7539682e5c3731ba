/*
 * Binds one section's title into the highlighted shortcut layout. The click listener reads
 * bindingAdapterPosition when the click happens, so the index it reports follows the row's current
 * position, not the one it had when bound.
 */
package com.lanvalio.features.forms.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.FormSection
import com.lanvalio.features.forms.databinding.ListItemFormSectionShortcutSelectedBinding

internal class FormSectionShortcutSelectedViewHolder(
    private val binding: ListItemFormSectionShortcutSelectedBinding,
    private val clickHandler: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(section: FormSection) {
        with(binding) {
            listItemFormSectionShortcutSelectedText.text = section.title

            root.setOnClickListener { clickHandler(bindingAdapterPosition) }
        }
    }
}
