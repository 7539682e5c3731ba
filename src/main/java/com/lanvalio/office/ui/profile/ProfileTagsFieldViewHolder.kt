/*
 * Shows a profile's tags as a horizontal nested list; each holder owns one ProfileTagAdapter set
 * up once in init, and bind only submits that row's tags.
 */
package com.lanvalio.office.ui.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.feature.office.databinding.ListItemProfileTagsFieldBinding
import com.lanvalio.office.model.dto.profile.ProfileUiDto

internal class ProfileTagsFieldViewHolder(
    private val binding: ListItemProfileTagsFieldBinding
) : RecyclerView.ViewHolder(binding.root) {
    private val tagAdapter = ProfileTagAdapter()

    init {
        binding.profileTagsList.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tagAdapter
        }
    }

    fun bind(data: ProfileUiDto.ProfileTagsField) {
        // submitList diffs against the list this holder showed last, which may belong to a
        // different row after recycling.
        tagAdapter.submitList(data.tags)
    }
}
