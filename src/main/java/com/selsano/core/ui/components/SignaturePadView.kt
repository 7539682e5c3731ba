/*
 * Captures a handwritten signature from touch input. Finished strokes are committed into an
 * offscreen bitmap through a private canvas, while the stroke in progress lives in a Path that
 * onDraw paints on top of the background and that bitmap. The offscreen bitmap and its canvas are
 * created only in onSizeChanged, so touch handling and clear need the view to have been sized
 * first. Export renders the parent view, not this one, into a new bitmap and encodes it as PNG.
 * Registered listeners hear about each stage of a stroke and about clearing.
 */
package com.selsano.core.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.selsano.core.ui.R
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import kotlin.math.max

class SignaturePadView(context: Context, attr: AttributeSet) : View(context, attr) {
    private var mX = 0f
    private var mY = 0f
    private val touchTolerance = 4f
    private lateinit var signatureBitmap: Bitmap
    private lateinit var canvas: Canvas
    private val path = Path()
    private val bitmapPaint = Paint(Paint.DITHER_FLAG)
    private val paint = Paint()
    private var signingListener: OnSignedListener? = null
    private val lineThickness = 4f
    private val signaturePadBackground: Drawable? = ResourcesCompat.getDrawable(
        resources,
        R.drawable.signature_pad_background,
        null
    )
    /**
     * Set to false on the first touch-down and set back to true only by clear. A resize does not
     * reset it.
     */
    var isEmpty: Boolean = true

    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.color = Color.argb(255, 0, 0, 0)
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = lineThickness
    }

    fun setOnSignedListener(listener: OnSignedListener) {
        signingListener = listener
    }

    /**
     * PNG is lossless, so the quality value of 100 does not change the output.
     */
    fun getBytes(): ByteArray {
        val bitmap = bitmap
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    val bitmap: Bitmap
        get() {
            // Requires the parent to be a View with a non-zero width and height, because
            // Bitmap.createBitmap rejects a zero dimension.
            val view = parent as View
            val viewBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val viewCanvas = Canvas(viewBitmap)
            view.layout(view.left, view.top, view.right, view.bottom)
            view.draw(viewCanvas)
            return viewBitmap
        }

    /**
     * Each resize allocates a new blank bitmap, so strokes drawn earlier are dropped.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Falls back to the parent's height (or 1px) when this view has no height yet
        val parentHeight = (parent as View).height
        signatureBitmap = Bitmap.createBitmap(
            max(w, 1),
            if (h > 0) h else max(parentHeight, 1),
            Bitmap.Config.ARGB_8888
        )
        canvas = Canvas(signatureBitmap)
    }

    /**
     * The layers are drawn in this order: the background, then the committed strokes, then the
     * live path. The bitmap starts transparent, so the background shows through it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        signaturePadBackground?.run {
            setBounds(0, 0, width, height)
            draw(canvas)
        }
        canvas.drawBitmap(signatureBitmap, 0f, 0f, bitmapPaint)
        canvas.drawPath(path, paint)

    }

    private fun touchStart(x: Float, y: Float) {
        path.reset()
        path.moveTo(x, y)
        mX = x
        mY = y
        isEmpty = false
    }

    /**
     * Moves of less than 4px on both axes are ignored. From mX=10, x=13 is skipped, while x=14
     * adds a curve with its control point at 10 and its end at 12.
     */
    private fun touchMove(x: Float, y: Float) {
        val dx = abs(x - mX)
        val dy = abs(y - mY)
        if (dx >= touchTolerance || dy >= touchTolerance) {
            // Each segment ends at the midpoint between the previous and current points, which
            // smooths the stroke into a chain of curves.
            path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y
        }
    }

    private fun touchUp() {
        // A tap with no qualifying move leaves the path without segments, so a single dot is drawn
        // instead.
        if (!path.isEmpty) {
            path.lineTo(mX, mY)
            canvas.drawPath(path, paint)
        } else {
            canvas.drawPoint(mX, mY, paint)
        }
        path.reset()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStart(x, y)
                signingListener?.onStartSigning()
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                touchUp()
                signingListener?.onFinishSigning()
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                touchMove(x, y)
                signingListener?.onSigning()
                invalidate()
            }
        }
        // Returning true keeps this view as the target for the MOVE and UP events that follow.
        return true
    }

    fun clear() {
        // Paints the background over the stored strokes
        signaturePadBackground?.run {
            setBounds(0, 0, width, height)
            draw(canvas)
        }
        signingListener?.onClear()
        isEmpty = true
        invalidate()
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the ones it
     * needs.
     */
    interface OnSignedListener {
        fun onStartSigning() {

        }

        fun onSigning() {

        }

        fun onFinishSigning() {

        }

        fun onClear() {

        }
    }
}
