package com.selsano.core.ui.components.factory

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.selsano.core.designsystem.R
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.dto.ui.AWSAvatarUiDto
import com.selsano.core.ui.CircularTextDrawable
import com.selsano.core.ui.TextDrawableConfig

import core.common.ext.getInitials
import core.common.helper.ImageHelper
import core.common.util.ColorUtils

/**
 * This class is responsible for creating the avatar for all users in the app.
 * If the user has an avatar URL and an AWS configuration is available it creates a remote avatar,
 * if not, it creates a local avatar from the initials.
 */
class AWSAvatarFactory(
    private val context: Context,
    private val awsConfiguration: AwsConfiguration?,
) {
    fun getAvatar(name: String, avatarUrl: String?, customPlaceholderRes: Int? = null): AWSAvatarUiDto {
        // The placeholder is resolved before branching so Local and Remote avatars both carry it.
        // It may be null because ContextCompat.getDrawable returns a nullable Drawable.
        val placeholder = getPlaceholderAvatar(customPlaceholderRes ?: R.drawable.action_bar_default_avatar)
        // A remote avatar needs both a URL and an AWS configuration. If either is missing, the
        // avatar falls back to the name's initials.
        return if (avatarUrl == null || awsConfiguration == null) {
            val color = Color.parseColor(ColorUtils.generateColorHexFromString(name))
            // Dark text goes on bright backgrounds and light text on dark ones, so the initials
            // stay readable.
            val textColor = if (ColorUtils.isBrightColor(color)) {
                R.color.chakra_blackAlpha_900
            } else {
                R.color.chakra_whiteAlpha_900
            }

            val circularTextDrawable = CircularTextDrawable(
                name.getInitials(),
                50f,
                TextDrawableConfig(
                    bgColor = color,
                    textColor = ContextCompat.getColor(context, textColor),
                ),
            )
            AWSAvatarUiDto.Local(circularTextDrawable, placeholder)
        } else {
            // Both values are smart-cast to non-null here because the branch above handled the
            // null cases.
            val awsAvatarUrl = ImageHelper.getAwsImageUrl(
                currentUrl = avatarUrl,
                awsConfiguration = awsConfiguration,
            )
            AWSAvatarUiDto.Remote(path = awsAvatarUrl, _placeholder = placeholder)
        }
    }

    private fun getPlaceholderAvatar(placeholderRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, placeholderRes)
    }
}
