/*
 * Supplies the agenda list to a RecyclerView with two kinds of row, day headers and bookings, and
 * uses each row's layout resource id as its view type. getItemViewType maps each item to its
 * layout, and onCreateViewHolder inflates that layout and builds the matching holder.
 * onBindViewHolder binds only when the item kind and holder kind agree. Only booking rows pass
 * clicks to clickListener.
 */
package com.selsano.family.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.family.model.local.data.agenda.AgendaUiDto
import com.lanvalio.features.family.R

open class AgendaRvAdapter(
    private val awsConfig: AwsConfiguration?,
    private val clickListener: (AgendaUiDto.AgendaView) -> Unit
) : ListAdapter<AgendaUiDto, RecyclerView.ViewHolder>(AgendaDiffItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val view = parent.inflateRvView(viewType)
        // Any view type other than the header layout is built as a booking row.
        return when(viewType) {
            R.layout.item_agenda_header -> {
                AgendaHeaderViewHolder(view)
            }
            else -> {
                AgendaViewHolder(view, awsConfig).also { holder ->
                    holder.binding.root.setOnClickListener {
                        val position = holder.bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        val item = getItem(position)
                        if (item is AgendaUiDto.AgendaView) {
                            clickListener(item)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is AgendaUiDto.AgendaView -> {
                if (holder is AgendaViewHolder) {
                    holder.bindView(item)
                }
            }
            is AgendaUiDto.HeaderView -> {
                if (holder is AgendaHeaderViewHolder) {
                    holder.bindView(item)
                }
            }
        }
    }

    /**
     * The returned layout id goes straight back to onCreateViewHolder as viewType, which is why
     * that method can inflate it without a lookup.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is AgendaUiDto.HeaderView -> R.layout.item_agenda_header
        is AgendaUiDto.AgendaView -> R.layout.item_agenda
    }
}
