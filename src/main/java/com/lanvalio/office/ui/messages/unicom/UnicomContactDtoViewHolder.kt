/*
 * Fills one contact row from a UnicomContactDto. The name and subtitle go into the text fields,
 * and an avatar built from the name and avatar URL is loaded into the image view with Coil. A tap
 * reports the row's thread id and name to the callback passed in through the adapter.
 */
package com.lanvalio.office.ui.messages.unicom

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.feature.office.databinding.ListItemUnicomContactBinding
import com.lanvalio.office.model.dto.messages.UnicomContactDto

class UnicomContactDtoViewHolder(
    private val binding: ListItemUnicomContactBinding,
    private val awsConfig: AwsConfiguration?,
    private val onContactSelected: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: UnicomContactDto) {
        binding.run {
            unicomContactUserField.profileUserTitle.text = data.name
            unicomContactUserField.profileUserSubtitle.text = data.subtitle

            val context = binding.root.context
            AWSAvatarFactory(context, awsConfig).getAvatar(
                data.name,
                data.avatarUrl
            ).apply {
                unicomContactUserField.profileUserAvatar.load(avatar)
            }

            // The listener is replaced on every bind, so a recycled row reports the contact it now
            // shows.
            root.setOnClickListener {
                onContactSelected(data.threadId, data.name)
            }
        }
    }
}
