/*
 * Lists person search results in a RecyclerView. Each created row holder gets the click callback,
 * and submitList swaps in a whole new list and redraws every row.
 */
package com.lanvalio.features.forms.ui.viewholder.person

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.Person
import com.lanvalio.features.forms.databinding.ListItemFormSimpleSearchResultBinding

class PersonAdapter(
    private val listener: (Person) -> Unit,
) : RecyclerView.Adapter<PersonViewHolder>() {
    private var data: List<Person> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PersonViewHolder {
        val binding =
            ListItemFormSimpleSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonViewHolder(binding, listener)
    }

    override fun onBindViewHolder(
        holder: PersonViewHolder,
        position: Int,
    ) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A null list is stored as empty, so getItemCount returns 0. notifyDataSetChanged rebinds all
     * rows with no diffing.
     */
    fun submitList(list: List<Person>?) {
        data = list ?: emptyList()
        notifyDataSetChanged()
    }
}
