/*
 * Binds a profile section header: the title text comes from a string resource, and the icon
 * drawable is loaded into the image view through Coil.
 */
package com.lanvalio.office.ui.profile

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.Disposable

import com.lanvalio.feature.office.databinding.ListItemProfileSectionHeaderBinding
import com.lanvalio.office.model.dto.profile.ProfileUiDto

internal class ProfileSectionHeaderViewHolder(
    private val binding: ListItemProfileSectionHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ProfileUiDto.ProfileSectionHeader): Disposable {
        binding.profileSectionHeaderTitle.text = binding.root.context.getString(data.titleRes)
        // The Disposable from load is returned so the caller can cancel the request.
        return binding.profileSectionHeaderIcon.let {
            it.load(ContextCompat.getDrawable(binding.root.context, data.iconRes))
        }
    }
}
