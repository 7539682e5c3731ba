/*
 * Fills the client row of the visit-editing list from a Client item: label text and icon, an
 * avatar forced to a fixed dimension and loaded with Coil, then name, information and birthday
 * texts.
 */
package com.lanvalio.office.ui.visits.editing

import android.annotation.SuppressLint
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemVisitEditingClientFieldBinding
import com.lanvalio.office.model.dto.VisitDetailsUiData

@SuppressLint("SetTextI18n")
internal class ClientDetailsViewHolder(
    private val binding: ListItemVisitEditingClientFieldBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(client: VisitDetailsUiData.View.Client) {
        binding.label.apply {
            setText(client.labelInfo.label)
            setIcon(client.labelInfo.icon)
        }

        with(binding.userField) {
            // The avatar size is set from the client dimension on every bind, overriding whatever
            // size the included layout declares.
            profileUserAvatar.updateLayoutParams {
                val avatarSize = profileUserAvatar.context.resources.getDimensionPixelSize(R.dimen.visit_details_client_avatar_size)
                height = avatarSize
                width = avatarSize
            }
            // No placeholder is passed here, unlike the caregiver row, so the avatar stays empty
            // until the image loads.
            profileUserAvatar.load(client.avatar.avatar)
            with(profileUserTitle) {
                text = client.name
                // The TextView textSize setter takes scaled pixels, so this is 18sp.
                textSize = 18f
            }
            profileUserSubtitle.text = client.information
            profileUserExtra.text = client.birthday
        }
    }
}
