/*
 * Shows a profile's tools as a horizontal strip inside one row of the profile list. One
 * ProfileToolDtoAdapter is built around the tool callback and attached at creation, so each bind
 * only submits the row's tools to that same adapter.
 */
package com.lanvalio.office.ui.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.feature.office.databinding.ListItemProfileToolsBinding
import com.lanvalio.office.model.consts.profile.ProfileTool
import com.lanvalio.office.model.dto.profile.ProfileUiDto

class ProfileToolsFieldViewHolder(
    private val binding: ListItemProfileToolsBinding,
    onToolSelected: (tool: ProfileTool, userType: LocalUserType, profileId: String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val toolsAdapter = ProfileToolDtoAdapter(onToolSelected)

    init {
        with(binding) {
            // The nested list scrolls sideways from left to right, since the reverse flag is
            // false.
            profileToolsList.layoutManager =
                LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            profileToolsList.adapter = toolsAdapter
        }
    }

    fun bind(data: ProfileUiDto.ProfileToolsField) {
        toolsAdapter.submitList(data.tools)
    }
}
