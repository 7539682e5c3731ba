/*
 * Lists profile tools, diffing each submitted list with ProfileToolDtoDiffer and passing the one
 * selection callback to every holder it creates.
 */
package com.lanvalio.office.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.feature.office.databinding.ListItemProfileToolBinding
import com.lanvalio.office.model.consts.profile.ProfileTool
import com.lanvalio.office.model.dto.profile.ProfileToolDto

/**
 * The horizontal strip of profile tools. A tap reports the tool with its user type and profile id.
 */
internal class ProfileToolDtoAdapter(
    private val onToolSelected: (tool: ProfileTool, userType: LocalUserType, profileId: String?) -> Unit
) : ListAdapter<ProfileToolDto, ProfileToolDtoViewHolder>(ProfileToolDtoDiffer()) {

    /**
     * The row is inflated with the parent for its layout parameters but is not attached, because
     * RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileToolDtoViewHolder =
        ProfileToolDtoViewHolder(
            ListItemProfileToolBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onToolSelected
        )

    override fun onBindViewHolder(holder: ProfileToolDtoViewHolder, position: Int) {
        // The tool comes from the list last submitted to the adapter.
        holder.bind(getItem(position))
    }
}
