/*
 * Pairs display text with a drawable resource ID for its icon.
 */
package com.selsano.core.model.dto

import androidx.annotation.DrawableRes

data class InfoWithIcon(
    val info: String,
    @param:DrawableRes val icon: Int,
)
