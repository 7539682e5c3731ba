/*
 * Binds one profile tool entry: the label and button icon come from the tool's resources, and a
 * click reports the tool, user type and profile id to the callback.
 */
package com.lanvalio.office.ui.profile

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.feature.office.databinding.ListItemProfileToolBinding
import com.lanvalio.office.model.consts.profile.ProfileTool
import com.lanvalio.office.model.dto.profile.ProfileToolDto

internal class ProfileToolDtoViewHolder(
    private val binding: ListItemProfileToolBinding,
    private val onToolSelected: (tool: ProfileTool, userType: LocalUserType, profileId: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ProfileToolDto): MaterialButton {
        binding.profileToolText.text = binding.root.context.getString(data.tool.textRes)
        return binding.profileToolButton.apply {
            icon = ContextCompat.getDrawable(binding.root.context, data.tool.iconRes)
            // Each bind replaces the listener, so a recycled holder reports its latest data; the
            // button is returned for further setup by the caller.
            setOnClickListener {
                onToolSelected(data.tool, data.userType, data.profileId)
            }
        }
    }
}
