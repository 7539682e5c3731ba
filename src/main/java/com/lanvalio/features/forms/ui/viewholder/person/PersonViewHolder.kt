/*
 * Shows one Person search result as "name - number" in a simple result row, and passes that same
 * Person to the listener when the row is tapped.
 */
package com.lanvalio.features.forms.ui.viewholder.person

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.Person
import com.lanvalio.features.forms.databinding.ListItemFormSimpleSearchResultBinding

class PersonViewHolder(
    private val binding: ListItemFormSimpleSearchResultBinding,
    private val listener: (Person) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(person: Person) {
        binding.listItemFormSimpleSearchResultText.text = "${person.name} - ${person.number}"

        binding.root.setOnClickListener {
            listener.invoke(person)
        }
    }
}
