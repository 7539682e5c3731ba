/*
 * Drives the search results RecyclerView from a list of UserSearchResultUiDto items diffed by
 * UserSearchResultUiDtoDiffer. getItemViewType maps each item subtype to a view type, and
 * onCreateViewHolder inflates the row layout for that type. onBindViewHolder then binds the item
 * to its holder. Client, caregiver and lead rows share one holder class, which receives the AWS
 * configuration and the click callback; the empty-state row uses its own holder.
 */
package com.lanvalio.office.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.feature.office.databinding.ListItemUserSearchResultBinding
import com.lanvalio.feature.office.databinding.ListItemUserSearchResultEmptyBinding
import com.lanvalio.office.model.dto.UserSearchResultUiDto

internal class UserSearchResultUiDtoAdapter(
    private val awsConfiguration: AwsConfiguration?,
    private val clickHandler: (String, LocalUserType) -> Unit,
) : ListAdapter<UserSearchResultUiDto, RecyclerView.ViewHolder>(
    UserSearchResultUiDtoDiffer()
) {

    /**
     * Any view type other than the three result constants gets the empty-state holder;
     * getItemViewType only produces -1 for that case.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CLIENT_VIEW_TYPE, CAREGIVER_VIEW_TYPE, LEAD_VIEW_TYPE -> {
                UserSearchResultUiDtoViewHolder(
                    ListItemUserSearchResultBinding.inflate(inflater, parent, false),
                    awsConfiguration,
                    clickHandler
                )
            }

            else -> UserSearchResultEmptyViewHolder(
                ListItemUserSearchResultEmptyBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of the wrong class is skipped by the safe casts instead of crashing. Holders
        // always match because getItemViewType and onCreateViewHolder pair each subtype with its
        // holder.
        when (val dto = getItem(position)) {
            is UserSearchResultUiDto.EmptyView -> {
                (holder as? UserSearchResultEmptyViewHolder)?.bind(dto)
            }

            is UserSearchResultUiDto.ClientResultUiDto -> {
                (holder as? UserSearchResultUiDtoViewHolder)?.bind(dto)
            }

            is UserSearchResultUiDto.CaregiverResultUiDto -> {
                (holder as? UserSearchResultUiDtoViewHolder)?.bind(dto)
            }

            is UserSearchResultUiDto.LeadResultUiDto -> {
                (holder as? UserSearchResultUiDtoViewHolder)?.bind(dto)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // EmptyView maps to -1, which onCreateViewHolder sends to its else branch.
        return when (getItem(position)) {
            is UserSearchResultUiDto.EmptyView -> {
                -1
            }

            is UserSearchResultUiDto.ClientResultUiDto -> {
                CLIENT_VIEW_TYPE
            }

            is UserSearchResultUiDto.CaregiverResultUiDto -> {
                CAREGIVER_VIEW_TYPE
            }

            is UserSearchResultUiDto.LeadResultUiDto -> {
                LEAD_VIEW_TYPE
            }
        }
    }

    private companion object {
        /**
         * Each subtype gets its own value even though all three inflate the same layout; only
         * onCreateViewHolder groups them.
         */
        const val CLIENT_VIEW_TYPE = 0
        const val CAREGIVER_VIEW_TYPE = 1
        const val LEAD_VIEW_TYPE = 2
    }
}
