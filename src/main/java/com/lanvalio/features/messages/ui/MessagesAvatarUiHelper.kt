package com.lanvalio.features.messages.ui

import android.content.Context
import com.selsano.core.designsystem.R
import com.selsano.core.model.dto.ui.AvatarUiDto
import com.selsano.core.ui.components.factory.AvatarUiDtoFactory

/** Helper for Avatar creation in messages. */
class MessagesAvatarUiHelper {
    /**
     * A single factory is created per helper and reused for every avatar.
     */
    private val avatarFactory = AvatarUiDtoFactory()

    /**
     * Get the avatar UI model for the given user details.
     * Help to create the correct avatar for when there is use pictures, lack of and initials.
     *
     * @param context   Context to use for avatar factory.
     * @param avatarUrl The remote url of user's avatar
     * @param title     The name to display
     * @param initials  The initial letters for the user's avatar
     * @return avatar UI model.
     */
    fun getAvatarUiDto(
        context: Context,
        avatarUrl: String?,
        title: String,
        initials: String?
    ): AvatarUiDto {
        // The order sets priority: a url wins even when initials are also present, and the default
        // drawable is used only when both are null.
        if (avatarUrl != null) {
            return avatarFactory.createAvatarFromURL(avatarUrl)
        } else if (initials != null) {
            return avatarFactory.createAvatarFromNameAndInitials(context, title, initials)
        } else {
            return avatarFactory.createAvatarFromResId(R.drawable.action_bar_default_avatar)
        }
    }
}
