/*
 * Builds an avatar for a user, paired with a placeholder drawable in both cases. It uses a remote
 * image when both a URL and an AWS configuration are present. Otherwise it draws a circle with the
 * name's initials on a color derived from the name.
 */
package com.selsano.core.ui.components.factory

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.selsano.core.designsystem.R
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.dto.ui.AWSAvatarUiDto
import com.selsano.core.ui.CircularTextDrawable
import com.selsano.core.ui.TextDrawableConfig
import core.common.helper.ImageHelper
import core.common.util.ColorUtils

class UserAvatarFactory(
    private val context: Context,
    private val awsConfiguration: AwsConfiguration?
) {
    fun getAvatar(
        name: String,
        avatarUrl: String?,
        customPlaceholderRes: Int? = null
    ): AWSAvatarUiDto {
        // Resolved first because both result variants carry it.
        val placeholderAvatar =
            getPlaceholderAvatar(customPlaceholderRes ?: R.drawable.action_bar_default_avatar)
        // An empty but non-null avatarUrl still takes the remote branch.
        if (avatarUrl != null && awsConfiguration != null) {
            val avatarImageUrl =
                ImageHelper.getAwsImageUrl(avatarUrl, awsConfiguration)

            return AWSAvatarUiDto.Remote(
                path = avatarImageUrl,
                _placeholder = placeholderAvatar,
            )
        }

        val colorHex = ColorUtils.generateColorHexFromString(name)
        val colorFinal = Color.parseColor(colorHex)

        // Text color is chosen against the background so the initials stay legible: dark text on
        // colors that ColorUtils reports as bright, light text otherwise.
        val finalTextColor = if (ColorUtils.isBrightColor(colorFinal)) {
            R.color.chakra_blackAlpha_900
        } else {
            R.color.chakra_whiteAlpha_900
        }

        val drawable = CircularTextDrawable(
            text = getInitials(name),
            radius = 50f,
            config = TextDrawableConfig(
                bgColor = colorFinal,
                textColor = ContextCompat.getColor(context, finalTextColor)
            )
        )

        return AWSAvatarUiDto.Local(
            drawable = drawable,
            _placeholder = placeholderAvatar
        )
    }

    private fun getPlaceholderAvatar(@DrawableRes placeholderRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, placeholderRes)
    }

    // Initials of at most the first two space-separated parts of the name
    private fun getInitials(name: String): String {
        // Splitting with limit 2 keeps the rest of the name in the second part, so "alpha beta
        // gamma" gives "AB", " beta" gives "B" and an empty name gives an empty string.
        return name.split(' ', limit = 2).joinToString("") { word ->
            if (word.isBlank()) "" else word.first().uppercaseChar().toString()
        }
    }
}
