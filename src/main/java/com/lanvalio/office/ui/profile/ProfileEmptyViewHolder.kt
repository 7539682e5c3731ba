/*
 * Sets the fixed text of the no-profile row from a string resource.
 */
package com.lanvalio.office.ui.profile

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemProfileEmptyBinding
import com.lanvalio.office.model.dto.profile.ProfileUiDto

/**
 * The only row while no profile is loaded.
 */
internal class ProfileEmptyViewHolder(
    private val binding: ListItemProfileEmptyBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The data argument is unused; the text is looked up through the row's own context on every
     * bind.
     */
    fun bind(data: ProfileUiDto.ProfileEmptyView) {
        binding.dialogNoteCategoriesEmptyView.text =
            binding.root.context.getString(R.string.profile_empty_view)
    }
}
