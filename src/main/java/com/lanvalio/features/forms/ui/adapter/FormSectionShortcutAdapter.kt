/*
 * Shows form sections as a row of shortcuts, where at most one position, fixed when the adapter is
 * built, gets a highlighted layout. getItemViewType picks the layout for each position,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts back to that holder,
 * so these three must stay in step. submitList replaces all the data and redraws every row, and
 * clicks pass the adapter position to clickHandler.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.FormSection
import com.lanvalio.features.forms.databinding.ListItemFormSectionShortcutBinding
import com.lanvalio.features.forms.databinding.ListItemFormSectionShortcutSelectedBinding

internal class FormSectionShortcutAdapter(
    private val selectedIndex: Int,
    private val clickHandler: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<FormSection> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SELECTED -> {
                val binding =
                    ListItemFormSectionShortcutSelectedBinding.inflate(inflater, parent, false)
                FormSectionShortcutSelectedViewHolder(binding, clickHandler)
            }
            else -> {
                val binding = ListItemFormSectionShortcutBinding.inflate(inflater, parent, false)
                FormSectionShortcutViewHolder(binding, clickHandler)
            }
        }
    }

    /**
     * If selectedIndex is outside 0 until itemCount, for example -1, every row uses the normal
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            selectedIndex -> TYPE_SELECTED
            else -> TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder.itemViewType == TYPE_SELECTED -> {
                // The cast holds only because onCreateViewHolder builds this holder type for
                // TYPE_SELECTED.
                val shortcutHolder = holder as FormSectionShortcutSelectedViewHolder
                shortcutHolder.bind(data[position])
            }
            else -> {
                val shortcutHolder = holder as FormSectionShortcutViewHolder
                shortcutHolder.bind(data[position])
            }
        }
    }

    override fun getItemCount(): Int = data.size

    fun submitList(list: List<FormSection>?) {
        this.data = list ?: emptyList()
        // Every row is rebound without diffing, and a null list is treated as empty.
        notifyDataSetChanged()
    }

    companion object {

        private const val TYPE_NORMAL = 0
        private const val TYPE_SELECTED = 1
    }
}
