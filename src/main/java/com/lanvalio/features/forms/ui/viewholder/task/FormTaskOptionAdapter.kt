/*
 * Shows task options and tells each holder whether it is the first row and whether a divider is
 * due, using the isSuccess flags of the row and the row after it.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.FormTaskOption
import com.lanvalio.features.forms.databinding.ListItemFormTaskOptionBinding

class FormTaskOptionAdapter(
    private val callback: (item: FormTaskOption) -> Unit
) : RecyclerView.Adapter<FormTaskOptionViewHolder>() {

    private var data: List<FormTaskOption> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormTaskOptionViewHolder {
        val binding =
            ListItemFormTaskOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return FormTaskOptionViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: FormTaskOptionViewHolder, position: Int) {
        // Elvis binds tighter than &&, so this reads as (isSuccess ?: false) && !(next is
        // success), which marks the end of a run of successful options; for example, flags true,
        // true, false give a divider only at index 1, and a successful last row always gets one.
        val showDivider = data[position].isSuccess
            ?: false && !(data.getOrNull(position + 1)?.isSuccess ?: false)
        holder.bind(data[position], position == 0, showDivider)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun submitList(list: List<FormTaskOption>?) {
        this.data = list ?: emptyList()
        notifyDataSetChanged()
    }

}
