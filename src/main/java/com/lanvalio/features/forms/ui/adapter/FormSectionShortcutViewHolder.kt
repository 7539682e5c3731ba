/*
 * Binds one section's title into the normal shortcut layout. It passes the row's position, read
 * when the click happens, to the same kind of click handler as the selected variant.
 */
package com.lanvalio.features.forms.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.FormSection
import com.lanvalio.features.forms.databinding.ListItemFormSectionShortcutBinding

internal class FormSectionShortcutViewHolder(
    private val binding: ListItemFormSectionShortcutBinding,
    private val clickHandler: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(section: FormSection) {
        with(binding) {
            listItemFormSectionShortcutText.text = section.title

            root.setOnClickListener { clickHandler(bindingAdapterPosition) }
        }
    }
}
