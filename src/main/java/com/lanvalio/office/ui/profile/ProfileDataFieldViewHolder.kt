/*
 * Fills one title/value row of the profile list from either field kind: both texts from string
 * resources, or a resource title with a raw value that has a resource fallback.
 */
package com.lanvalio.office.ui.profile

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.feature.office.databinding.ListItemProfileDataFieldBinding
import com.lanvalio.office.model.dto.profile.ProfileUiDto

internal class ProfileDataFieldViewHolder(
    private val binding: ListItemProfileDataFieldBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ProfileUiDto.ProfileResDataField) {
        binding.profileDataTitle.text = binding.root.context.getString(data.titleRes)
        binding.profileDataValue.text = binding.root.context.getString(data.valueRes)
    }

    fun bind(data: ProfileUiDto.ProfileRawDataField) {
        binding.profileDataTitle.text = binding.root.context.getString(data.titleRes)
        // ifBlank treats empty and whitespace-only values alike, so a value of "  " shows the
        // fallback string.
        binding.profileDataValue.text = data.value.ifBlank { binding.root.context.getString(data.fallbackValueRes) }
    }
}
