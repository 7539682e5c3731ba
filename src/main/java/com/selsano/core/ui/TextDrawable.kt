/*
 * Draws a centered line of text over a filled shape background, with an optional border. The
 * subclass supplies both the background shape and drawShape. In draw, the background is painted
 * first, then the border, then the text.
 */
package com.selsano.core.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.text.TextPaint

/**
 * A shape text drawable which displays a text on a background
 */
abstract class TextDrawable(
    private val text: String,
    private val config: TextDrawableConfig,
    private val borderConfig: TextDrawableBorderConfig?
) : ShapeDrawable() {

    /**
     * Holds the text style only. The inherited paint keeps the background color.
     */
    private val textPaint: TextPaint

    companion object {
        const val SHADE_FACTOR = 0.9
    }

    init {
        textPaint = TextPaint().apply {
            isAntiAlias = true
            color = config.textColor
            style = Paint.Style.FILL
            textSize = config.textSize
            textAlign = Paint.Align.CENTER
        }

        // Through this color, super.draw fills the shape that the subclass set.
        paint.color = config.bgColor
    }

    private fun getDarkerShade(c: Int): Int {
        // Scales each channel by 0.9, so a red value of 200 becomes 180. The result is always
        // opaque.
        return Color.rgb(
            (SHADE_FACTOR * Color.red(c)).toInt(),
            (SHADE_FACTOR * Color.green(c)).toInt(),
            (SHADE_FACTOR * Color.blue(c)).toInt()
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val r = bounds

        borderConfig?.let {
            // draw Border
            drawBorder(canvas, it)
        }

        // Saves the canvas so that the translate applies only to the text.
        val count = canvas.save()
        canvas.translate(r.left.toFloat(), r.top.toFloat())

        // draw text
        val width = if (config.width < 0) r.width() else config.width
        // A negative configured size falls back to the bounds.
        val height = if (config.height < 0) r.height() else config.height

        // The baseline is moved down by half of the ascent plus the descent. With a height of 24,
        // an ascent of -8 and a descent of 2, y is 12 + 3 = 15.
        canvas.drawText(text, (width / 2).toFloat(), (height / 2) - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)

        canvas.restoreToCount(count)
    }

    private fun drawBorder(canvas: Canvas, border: TextDrawableBorderConfig) {
        val rect = RectF(bounds)

        val scaledBorderPaint = Paint()
        // A stroke is centered on its path, so the rect is inset by half the thickness to keep the
        // stroke inside the bounds.
        val adjust = (border.borderThickness / 2)
        scaledBorderPaint.color = if (!border.useDarkShadeBorder) border.borderStrokeColor else getDarkerShade(border.borderStrokeColor)
        scaledBorderPaint.strokeWidth = border.borderThickness
        scaledBorderPaint.style = Paint.Style.STROKE

        // respect border stroke thickness
        rect.inset(adjust, adjust)
        drawShape(canvas, scaledBorderPaint, rect)
    }

    /**
     * Only the text paint takes the alpha. The background paint keeps its own.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * A negative width is returned unchanged, and Drawable reads that as having no intrinsic
     * width.
     */
    override fun getIntrinsicWidth(): Int {
        return config.width
    }

    override fun getIntrinsicHeight(): Int {
        return config.height
    }

    abstract fun drawShape(canvas: Canvas, paint: Paint, rect: RectF)
}
