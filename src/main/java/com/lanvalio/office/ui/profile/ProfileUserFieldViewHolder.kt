/*
 * Binds a user row: it sets the name and subtitle text, then starts loading the avatar into its
 * image view. The image source comes from AWSAvatarFactory, which is built from the holder's AWS
 * config, and that config may be null.
 */
package com.lanvalio.office.ui.profile

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest

import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.feature.office.databinding.ListItemProfileUserFieldBinding
import com.lanvalio.office.model.dto.profile.ProfileUiDto

class ProfileUserFieldViewHolder(
    private val binding: ListItemProfileUserFieldBinding,
    private val awsConfig: AwsConfiguration?
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: ProfileUiDto.ProfileUserField): Disposable {
        with(binding.profileAssigneeUserField) {
            profileUserTitle.setText(data.name)
            profileUserSubtitle.setText(data.subtitle)
            // A new factory is created on every bind. It gets both the name and the avatar URL,
            // and the avatar property of its result is the data that gets loaded.
            val avatarItem = AWSAvatarFactory(root.context, awsConfig)
                .getAvatar(data.name, data.avatarUrl)
            val view: ImageView = profileUserAvatar
            // The request is queued on Coil's shared image loader and completes asynchronously
            // into the target view. The returned Disposable can cancel it, but onBindViewHolder
            // drops that value.
            return Coil.imageLoader(view.context).enqueue(
                ImageRequest.Builder(view.context)
                    .data(avatarItem.avatar)
                    .target(view)
                    .build()
            )
        }
    }
}
