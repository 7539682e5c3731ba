/*
 * Holds the size, text size and colors for TextDrawable. A negative width or height makes drawing
 * use the bounds instead.
 */
package com.selsano.core.ui

import android.graphics.Color

data class TextDrawableConfig(
    var width: Int = 24,
    var height: Int = 24,
    val textSize: Float = 10f,
    var bgColor: Int = Color.GRAY,
    var textColor: Int = Color.BLACK
)
