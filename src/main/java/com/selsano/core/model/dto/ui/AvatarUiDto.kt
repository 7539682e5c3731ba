package com.selsano.core.model.dto.ui

import androidx.annotation.DrawableRes

/**
 * Holds an avatar and the drawable resource to fall back to.
 */
data class AvatarUiDto(
    val avatar : Any,
    @param:DrawableRes val fallbackResId: Int
)
