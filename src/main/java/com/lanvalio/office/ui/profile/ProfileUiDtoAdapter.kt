/*
 * Renders a mixed list of ProfileUiDto rows, with a different layout and holder for each kind of
 * row. getItemViewType maps each row class to an int code, and onCreateViewHolder turns that code
 * back into the matching holder with its inflated binding. onBindViewHolder then casts the holder
 * according to the row's class and binds it. The two mappings must stay in step: if a row's code
 * builds a holder other than the one its bind branch casts to, binding throws a
 * ClassCastException. The AWS config and the tool callback are only passed through, to the user
 * holder and the tools holder.
 */
package com.lanvalio.office.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.feature.office.databinding.ListItemProfileDataFieldBinding
import com.lanvalio.feature.office.databinding.ListItemProfileEmptyBinding
import com.lanvalio.feature.office.databinding.ListItemProfileNoneBinding
import com.lanvalio.feature.office.databinding.ListItemProfileSectionHeaderBinding
import com.lanvalio.feature.office.databinding.ListItemProfileTagsFieldBinding
import com.lanvalio.feature.office.databinding.ListItemProfileToolsBinding
import com.lanvalio.feature.office.databinding.ListItemProfileUserFieldBinding
import com.lanvalio.office.model.consts.profile.ProfileTool
import com.lanvalio.office.model.dto.profile.ProfileUiDto
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileEmptyView
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileNoneView
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileRawDataField
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileResDataField
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileSectionHeader
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileTagsField
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileToolsField
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileUserField

/**
 * ListAdapter runs ProfileUiDtoDiffer between the old and new lists on each submitList, so only
 * rows it reports as added, removed, moved or changed are updated.
 */
class ProfileUiDtoAdapter(
    private val awsConfig: AwsConfiguration?,
    private val onToolSelected: (tool: ProfileTool, userType: LocalUserType, profileId: String?) -> Unit
) :
    ListAdapter<ProfileUiDto, RecyclerView.ViewHolder>(ProfileUiDtoDiffer()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // These codes mirror getItemViewType. An unknown code falls back to the empty-row holder
        // rather than throwing.
        return when (viewType) {
            0 -> ProfileEmptyViewHolder(
                ListItemProfileEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            1 -> ProfileSectionHeaderViewHolder(
                ListItemProfileSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            // Code 2 serves both raw and resource data fields, which share one layout and one
            // holder class.
            2 -> ProfileDataFieldViewHolder(
                ListItemProfileDataFieldBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            // The AWS config may be null. It goes only to the user holder, which uses it to build
            // avatars.
            3 -> ProfileUserFieldViewHolder(
                ListItemProfileUserFieldBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                awsConfig
            )

            4 -> ProfileTagsFieldViewHolder(
                ListItemProfileTagsFieldBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            5 -> ProfileNoneViewHolder(
                ListItemProfileNoneBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            // The tool callback is handed to each tools row, which passes it on to its nested
            // adapter, so a tap there reaches the adapter's owner.
            6 -> ProfileToolsFieldViewHolder(
                ListItemProfileToolsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onToolSelected
            )

            else -> ProfileEmptyViewHolder(
                ListItemProfileEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Casts are chosen by the row's class rather than by the holder. For example, a
        // ProfileResDataField gets code 2, so it arrives with a ProfileDataFieldViewHolder, which
        // has a bind overload for it.
        getItem(position).run {
            when (this) {
                is ProfileSectionHeader -> (holder as ProfileSectionHeaderViewHolder).bind(this)
                is ProfileRawDataField -> (holder as ProfileDataFieldViewHolder).bind(this)
                is ProfileEmptyView -> (holder as ProfileEmptyViewHolder).bind(this)
                is ProfileUserField -> (holder as ProfileUserFieldViewHolder).bind(this)
                is ProfileTagsField -> (holder as ProfileTagsFieldViewHolder).bind(this)
                is ProfileNoneView -> (holder as ProfileNoneViewHolder).bind(this)
                is ProfileToolsField -> (holder as ProfileToolsFieldViewHolder).bind(this)
                is ProfileResDataField -> (holder as ProfileDataFieldViewHolder).bind(this)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when is an expression with no else branch. It compiles only because these branches
        // cover every subtype of ProfileUiDto, so adding a subtype forces a new code here and a
        // matching case in onCreateViewHolder.
        return when (getItem(position)) {
            is ProfileEmptyView -> 0
            is ProfileSectionHeader -> 1
            is ProfileRawDataField, is ProfileResDataField -> 2
            is ProfileUserField -> 3
            is ProfileTagsField -> 4
            is ProfileNoneView -> 5
            is ProfileToolsField -> 6
        }
    }
}
