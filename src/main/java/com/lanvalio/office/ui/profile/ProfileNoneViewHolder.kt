package com.lanvalio.office.ui.profile

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemProfileNoneBinding
import com.lanvalio.office.model.dto.profile.ProfileUiDto

/**
 * A section with nothing in it: shows the same fallback text as an empty field.
 */
internal class ProfileNoneViewHolder(
    private val binding: ListItemProfileNoneBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ProfileUiDto.ProfileNoneView) {
        binding.profileDataValue.text = binding.root.context.getString(R.string.profile_empty_field)
    }
}
