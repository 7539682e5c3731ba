/*
 * Maps each paged item to one of five row layouts by its subtype, creates the matching holder and
 * binds data only into the user, free-text and label holders. Divider and open-visit rows are
 * fixed layouts. The user and free-text holders get their listeners once, through bindView when
 * they are created, and get new data through bindData on each bind. Item diffing is delegated to
 * UserSearchDiffer.
 */
package com.lanvalio.office.ui.dialogs.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemSearchDialogLabelBinding
import com.lanvalio.feature.office.databinding.ListItemSearchDialogOpenVisitBinding
import com.lanvalio.feature.office.databinding.ListItemSearchDialogResultBinding
import com.lanvalio.feature.office.databinding.ListItemSearchDialogResultCustomBinding
import com.lanvalio.feature.office.databinding.ListItemVisitEditingDividerBinding
import com.lanvalio.office.model.dto.UserSearchDto

/**
 * The result list of the user search dialogs. A user row reports a tap through onClick and a call
 * from its contact menu through onCallClick; the free-text row reports through onCustomClick. With
 * isSelectable false, user rows show no radio button.
 */
class UserSearchAdapter(
    private val onClick: (UserSearchDto.User) -> Unit,
    private val onCallClick: (String) -> Unit,
    private val onCustomClick: ((UserSearchDto.CustomUser) -> Unit)? = null,
    private val isSelectable: Boolean = true,
) : PagingDataAdapter<UserSearchDto, RecyclerView.ViewHolder>(UserSearchDiffer()) {

    /**
     * One id per UserSearchDto kind. onCreateViewHolder builds the user row for any id it does not
     * list, VIEW_TYPE_USER included.
     */
    companion object {
        private const val VIEW_TYPE_USER = 0
        private const val VIEW_TYPE_CUSTOM = 1
        private const val VIEW_TYPE_LABEL = 2
        private const val VIEW_TYPE_DIVIDER = 3
        private const val VIEW_TYPE_OPEN_VISIT = 4
    }

    /**
     * The when has no else, so a new UserSearchDto subtype must be mapped here. Divider and
     * OpenVisit are matched by equality, as single objects, and a null placeholder takes the user
     * layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is UserSearchDto.User, null -> VIEW_TYPE_USER
        is UserSearchDto.CustomUser -> VIEW_TYPE_CUSTOM
        is UserSearchDto.Label -> VIEW_TYPE_LABEL
        UserSearchDto.Divider -> VIEW_TYPE_DIVIDER
        UserSearchDto.OpenVisit -> VIEW_TYPE_OPEN_VISIT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // onCustomClick may be null; it is passed on as it is.
            VIEW_TYPE_CUSTOM -> UserSearchResultCustomViewHolder(
                ListItemSearchDialogResultCustomBinding.inflate(inflater, parent, false).root,
                onCustomClick
            ).apply { bindView() }
            VIEW_TYPE_LABEL -> LabelViewHolder(
                ListItemSearchDialogLabelBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_DIVIDER -> StaticViewHolder(
                ListItemVisitEditingDividerBinding.inflate(inflater, parent, false).root
            )
            VIEW_TYPE_OPEN_VISIT -> StaticViewHolder(
                ListItemSearchDialogOpenVisitBinding.inflate(inflater, parent, false).root
            )
            else -> UserSearchResultViewHolder(
                ListItemSearchDialogResultBinding.inflate(inflater, parent, false).root,
                onClick,
                onCallClick,
                isSelectable
            ).apply { bindView() }
        }
    }

    /**
     * The safe casts leave a holder of another type unbound instead of throwing. Divider and
     * open-visit rows have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is a paging placeholder; its row stays as it is until the item loads.
        when (val item = getItem(position)) {
            is UserSearchDto.User -> (holder as? UserSearchResultViewHolder)?.bindData(item)
            is UserSearchDto.CustomUser -> (holder as? UserSearchResultCustomViewHolder)?.bindData(item)
            is UserSearchDto.Label -> (holder as? LabelViewHolder)?.bind(item)
            else -> Unit
        }
    }

    private class LabelViewHolder(
        private val binding: ListItemSearchDialogLabelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: UserSearchDto.Label) {
            binding.label.text = data.label
            // The icon goes on the start edge, which follows the layout direction; a null icon
            // clears it.
            binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(data.icon, null, null, null)
        }
    }

    /**
     * Used for the divider and open-visit rows, whose layouts show the same thing at every
     * position.
     */
    private class StaticViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)
}
