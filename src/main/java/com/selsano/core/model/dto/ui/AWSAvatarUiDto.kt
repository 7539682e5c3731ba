package com.selsano.core.model.dto.ui

import android.graphics.drawable.Drawable

/**
 * Avatar that is either a local [Drawable] or a remote path, with an optional placeholder.
 */
sealed class AWSAvatarUiDto(
    val avatar: Any,
    val placeholder: Drawable?
) {
    /**
     * avatar is the Drawable here but the path String in Remote, so readers of avatar must handle
     * both types.
     */
    data class Local(private val drawable : Drawable, private val _placeholder: Drawable?) : AWSAvatarUiDto(drawable, _placeholder)

    data class Remote(private val path : String, private val _placeholder: Drawable?) : AWSAvatarUiDto(path, _placeholder)
}
