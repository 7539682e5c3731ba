/*
 * Lists a profile's tags, diffing submitted lists with ProfileTagDiffer and handing each tag to a
 * ProfileTagViewHolder.
 */
package com.lanvalio.office.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.lanvalio.feature.office.databinding.ListItemProfileTagBinding
import com.lanvalio.office.model.dto.profile.ProfileTagDto

internal class ProfileTagAdapter : ListAdapter<ProfileTagDto, ProfileTagViewHolder>(
    ProfileTagDiffer()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileTagViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; the binding is
        // then wrapped by the holder's constructor.
        return ListItemProfileTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let(::ProfileTagViewHolder)
    }

    override fun onBindViewHolder(holder: ProfileTagViewHolder, position: Int) {
        getItem(position).let { item ->
            when (item) {
                is ProfileTagDto.RecognizedTag -> {
                    holder.bind(item)
                }
                is ProfileTagDto.UnrecognizedTag -> {
                    holder.bind(item)
                }
            }
        }
    }
}
