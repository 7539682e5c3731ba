package com.lanvalio.office.ui.profile

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.profile.ProfileToolDto

internal class ProfileToolDtoDiffer : DiffUtil.ItemCallback<ProfileToolDto>() {

    override fun areItemsTheSame(oldItem: ProfileToolDto, newItem: ProfileToolDto): Boolean {
        // The same tool for a different profile counts as a different item.
        return oldItem.tool == newItem.tool && oldItem.profileId == newItem.profileId
    }

    override fun areContentsTheSame(oldItem: ProfileToolDto, newItem: ProfileToolDto): Boolean {
        // Contents compare the tool and the userType, so a change of either triggers a rebind.
        return oldItem.tool == newItem.tool && oldItem.userType == newItem.userType
    }
}
