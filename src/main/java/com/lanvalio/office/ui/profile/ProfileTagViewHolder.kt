/*
 * Shows one profile tag as text: a recognized tag through a localized string resource, an
 * unrecognized one as its raw text.
 */
package com.lanvalio.office.ui.profile

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.office.consts.ProfileTag
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemProfileTagBinding
import com.lanvalio.office.model.dto.profile.ProfileTagDto

internal class ProfileTagViewHolder(
    private val binding: ListItemProfileTagBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tag: ProfileTagDto.RecognizedTag) {
        binding.profileTagText.text = binding.root.context.getString(getTagRes(tag.tag))
    }

    fun bind(tag: ProfileTagDto.UnrecognizedTag) {
        binding.profileTagText.text = tag.rawTag
    }

    @StringRes
    private fun getTagRes(tag: ProfileTag): Int {
        // This when is used as a value over the ProfileTag enum, so it must stay exhaustive: a new
        // enum constant will not compile until it gets a string here.
        return when (tag) {
            ProfileTag.PRIVATE_PAY -> R.string.profile_tags_private_pay
            ProfileTag.VIP -> R.string.profile_tags_vip
        }
    }
}
