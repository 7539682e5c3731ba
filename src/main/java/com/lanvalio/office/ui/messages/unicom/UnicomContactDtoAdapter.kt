/*
 * Feeds a RecyclerView list of contact rows. Each row view is inflated from the item binding and
 * handed to a view holder, together with the shared AWS configuration and the selection callback.
 * ListAdapter diffs each submitted list with UnicomContactDtoDiffer before it rebinds the rows
 * that changed.
 */
package com.lanvalio.office.ui.messages.unicom

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.feature.office.databinding.ListItemUnicomContactBinding
import com.lanvalio.office.model.dto.messages.UnicomContactDto

class UnicomContactDtoAdapter(
    private val awsConfig: AwsConfiguration?,
    private val onContactSelected: (String, String) -> Unit
) : ListAdapter<UnicomContactDto, UnicomContactDtoViewHolder>(
    UnicomContactDtoDiffer()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnicomContactDtoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the row to the RecyclerView, which adds the view itself.
        val binding = ListItemUnicomContactBinding.inflate(inflater, parent, false)
        return UnicomContactDtoViewHolder(binding, awsConfig, onContactSelected)
    }

    override fun onBindViewHolder(holder: UnicomContactDtoViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }
}
