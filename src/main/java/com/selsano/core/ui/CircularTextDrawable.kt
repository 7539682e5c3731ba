/*
 * Draws text on a rounded rectangle, and uses one radius both for the filled background shape and
 * for the border stroke that the base class draws through drawShape.
 */
package com.selsano.core.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.shapes.RoundRectShape

/**
 * A shape text drawable with rounded corners of a configurable radius
 */
class CircularTextDrawable(
    text: String,
    private val radius: Float,
    config: TextDrawableConfig = TextDrawableConfig(),
    borderConfig: TextDrawableBorderConfig? = null
) : TextDrawable(text, config, borderConfig) {
    init {
        // RoundRectShape expects eight values, an x and a y radius for each of the four corners.
        // Passing null insets gives a solid shape.
        val radii = floatArrayOf(
            radius, radius, radius, radius, radius, radius, radius, radius
        )
        shape = RoundRectShape(radii, null, null)
    }

    override fun drawShape(canvas: Canvas, paint: Paint, rect: RectF) {
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
