/*
 * Holds the stroke settings for the border, which TextDrawable draws only when a border config is
 * given.
 */
package com.selsano.core.ui

import android.graphics.Color

data class TextDrawableBorderConfig (
    var borderThickness: Float = -1f,
    var useDarkShadeBorder: Boolean = false,
    var borderStrokeColor: Int = Color.DKGRAY,
)
