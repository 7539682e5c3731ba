package com.selsano.core.ui.components.factory

import android.content.Context
import android.graphics.Color

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.selsano.core.designsystem.R
import com.selsano.core.model.dto.ui.AvatarUiDto
import com.selsano.core.ui.CircularTextDrawable
import com.selsano.core.ui.TextDrawableConfig

import core.common.ext.getInitials
import core.common.util.ColorUtils

/**
 * Factory for use with creating instances of [AvatarUiDto].
 */
class AvatarUiDtoFactory {
    /**
     * Every create method that takes a fallback uses this fallback unless the caller passes
     * another.
     */
    private val defaultFallbackResId = R.drawable.action_bar_default_avatar

    /**
     * Creates an [AvatarUiDto] based on a valid URL.
     */
    fun createAvatarFromURL(url: String, @DrawableRes fallbackResId: Int = defaultFallbackResId): AvatarUiDto {
        return AvatarUiDto(
            avatar = url,
            fallbackResId = fallbackResId,
        )
    }

    /**
     * Creates an [AvatarUiDto] from a (custom) initials and a name (which is used for the colour only).
     */
    fun createAvatarFromNameAndInitials(context: Context, name: String, initials: String, @DrawableRes fallbackResId: Int = defaultFallbackResId): AvatarUiDto {
        // The colour comes from the name rather than the initials. Custom initials therefore get
        // the same colour as the name-based avatar for that name.
        val color = Color.parseColor(ColorUtils.generateColorHexFromString(name))
        // Dark text goes on bright backgrounds and light text on dark ones.
        val textColor = if (ColorUtils.isBrightColor(color)) {
            R.color.chakra_blackAlpha_900
        } else {
            R.color.chakra_whiteAlpha_900
        }

        val circularTextDrawable = CircularTextDrawable(
            initials,
            50f,
            TextDrawableConfig(
                bgColor = color,
                textColor = ContextCompat.getColor(context, textColor),
            ),
        )

        // The drawable is the avatar itself. The fallback resource id is stored separately.
        return AvatarUiDto(
            avatar = circularTextDrawable,
            fallbackResId = fallbackResId,
        )
    }

    /**
     * Creates an [AvatarUiDto] from a name.
     * It will generate the initials based on the text provided.
     */
    fun createAvatarFromName(context: Context, name: String): AvatarUiDto {
        // There is no fallback parameter, so this always uses the default fallback.
        return createAvatarFromNameAndInitials(
            context,
            name,
            name.getInitials(),
        )
    }

    /**
     * Uses a resource id to create an [AvatarUiDto].
     */
    fun createAvatarFromResId(resId: Int, @DrawableRes fallbackResId: Int = defaultFallbackResId): AvatarUiDto {
        // Both the avatar and the fallback are resource ids here.
        return AvatarUiDto(
            avatar = resId,
            fallbackResId = fallbackResId,
        )
    }
}
