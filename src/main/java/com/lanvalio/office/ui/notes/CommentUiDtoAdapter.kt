/*
 * Turns a list of CommentUiDto into RecyclerView rows. getItemViewType maps each item's subtype to
 * a number from 0 to 6, and onCreateViewHolder inflates the matching binding and holder for that
 * number. onBindViewHolder then checks that the holder and item types pair up before binding.
 * ListAdapter uses CommentUiDtoDiffer to work out what changed between submitted lists. The
 * numbering in getItemViewType and in onCreateViewHolder must stay in step, or binding throws.
 */
package com.lanvalio.office.ui.notes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.feature.office.databinding.ListItemCommentBottomBinding
import com.lanvalio.feature.office.databinding.ListItemCommentDateBinding
import com.lanvalio.feature.office.databinding.ListItemCommentEmptyBinding
import com.lanvalio.feature.office.databinding.ListItemCommentMiddleBinding
import com.lanvalio.feature.office.databinding.ListItemCommentSingleBinding
import com.lanvalio.feature.office.databinding.ListItemCommentTopBinding
import com.lanvalio.feature.office.databinding.ListItemCommentUnreadBinding
import com.lanvalio.office.model.dto.notes.CommentUiDto

/**
 * awsConfig may be null and is handed on unchanged to the top and single comment holders.
 */
internal class CommentUiDtoAdapter(private val awsConfig: AwsConfiguration?) :
    ListAdapter<CommentUiDto, CommentViewHolder>(CommentUiDtoDiffer()) {

    /**
     * Any viewType outside 0–5 gets a single comment holder. That covers the 6 that
     * getItemViewType returns for SingleCommentDataDto and for any subtype it does not list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            0 -> {
                CommentViewHolder.DateViewHolder(
                    ListItemCommentDateBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            1 -> {
                CommentViewHolder.UnreadViewHolder(
                    ListItemCommentUnreadBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            // Only the top and single holders receive awsConfig. Their DTOs are also the only
            // comment rows that carry a name.
            2 -> {
                CommentViewHolder.TopCommentViewHolder(
                    ListItemCommentTopBinding.inflate(layoutInflater, parent, false),
                    awsConfig
                )
            }
            3 -> {
                CommentViewHolder.MiddleCommentViewHolder(
                    ListItemCommentMiddleBinding.inflate(layoutInflater, parent, false)
                )
            }
            4 -> {
                CommentViewHolder.BottomCommentViewHolder(
                    ListItemCommentBottomBinding.inflate(layoutInflater, parent, false)
                )
            }
            5 -> {
                CommentViewHolder.EmptyViewHolder(
                    ListItemCommentEmptyBinding.inflate(layoutInflater, parent, false)
                )
            }
            else -> {
                // SingleCommentViewHolder
                CommentViewHolder.SingleCommentViewHolder(
                    ListItemCommentSingleBinding.inflate(layoutInflater, parent, false),
                    awsConfig
                )
            }
        }
    }

    /**
     * Each item subtype must reach the holder class built for it. Unread and empty rows have no
     * data to bind and return at once.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        if(holder is CommentViewHolder.DateViewHolder && item is CommentUiDto.CommentDateDto) {
            holder.bind(item)
        } else if(holder is CommentViewHolder.UnreadViewHolder && item is CommentUiDto.CommentUnreadDto) {
            return
        } else if(holder is CommentViewHolder.SingleCommentViewHolder && item is CommentUiDto.SingleCommentDataDto) {
            holder.bind(item)
        } else if(holder is CommentViewHolder.TopCommentViewHolder && item is CommentUiDto.TopCommentDataDto) {
            holder.bind(item)
        } else if(holder is CommentViewHolder.MiddleCommentViewHolder && item is CommentUiDto.MiddleCommentDataDto) {
            holder.bind(item)
        } else if(holder is CommentViewHolder.BottomCommentViewHolder && item is CommentUiDto.BottomCommentDataDto) {
            holder.bind(item)
        } else if(holder is CommentViewHolder.EmptyViewHolder && item is CommentUiDto.CommentEmptyDto) {
            return
        } else {
            // This is reached only when the holder and item types do not pair up, for example if a
            // view type number is changed in one of the two methods but not the other.
            throw IllegalArgumentException("Comment view holder and data do not match")
        }
    }

    /**
     * For example, the list [CommentDateDto, TopCommentDataDto, BottomCommentDataDto] yields types
     * 0, 2 and 4. SingleCommentDataDto has no branch of its own and gets 6 through else.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when(item) {
            is CommentUiDto.CommentDateDto -> 0
            is CommentUiDto.CommentUnreadDto -> 1
            is CommentUiDto.TopCommentDataDto -> 2
            is CommentUiDto.MiddleCommentDataDto -> 3
            is CommentUiDto.BottomCommentDataDto -> 4
            is CommentUiDto.CommentEmptyDto -> 5
            else -> 6
        }
    }
}
