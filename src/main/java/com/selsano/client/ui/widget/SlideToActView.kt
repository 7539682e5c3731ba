package com.selsano.client.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selsano.core.designsystem.R

/**
 * A "slide to act" control: a rounded track showing [text] with a round knob at its start. The
 * user drags the knob to the end of the track to complete the action, which is reported once to
 * the [OnSlideCompleteListener]; letting go earlier brings the knob back. The look comes from the
 * SlideToActView attributes (outer_color, inner_color, text, text_color, text_size,
 * border_radius, area_margin, slider_height, slider_locked).
 */
class SlideToActView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.slideToActViewStyle
) : View(context, attrs, defStyleAttr) {

    /** Told when the knob reaches the end of the track. */
    interface OnSlideCompleteListener {
        fun onSlideComplete(view: SlideToActView)
    }

    var text: CharSequence = ""
        set(value) {
            field = value
            invalidate()
        }

    /** A locked slider cannot be moved. */
    private var isLocked: Boolean = false

    private var isCompleted: Boolean = false

    private var onSlideCompleteListener: OnSlideCompleteListener? = null

    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var borderRadius = -1f
    private var areaMargin = 0f
    private var sliderHeight = 0f
    private val track = RectF()
    private val knob = RectF()

    /** How far the knob has been dragged, from 0 (start) to 1 (end of the track). */
    private var position = 0f
    private var dragStartX = 0f
    private var dragStartPosition = 0f
    private var dragging = false

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlideToActView, defStyleAttr, 0)
        try {
            outerPaint.color = a.getColor(R.styleable.SlideToActView_outer_color, 0xFF4F6BED.toInt())
            innerPaint.color = a.getColor(R.styleable.SlideToActView_inner_color, 0xFFFFFFFF.toInt())
            textPaint.color = a.getColor(R.styleable.SlideToActView_text_color, 0xFFFFFFFF.toInt())
            textPaint.textSize = a.getDimension(R.styleable.SlideToActView_text_size, 16 * density)
            text = a.getString(R.styleable.SlideToActView_text) ?: ""
            borderRadius = a.getDimension(R.styleable.SlideToActView_border_radius, -1f)
            areaMargin = a.getDimension(R.styleable.SlideToActView_area_margin, 4 * density)
            sliderHeight = a.getDimension(R.styleable.SlideToActView_slider_height, 64 * density)
            isLocked = a.getBoolean(R.styleable.SlideToActView_slider_locked, false)
        } finally {
            a.recycle()
        }
    }

    fun setOnSlideCompleteListener(listener: OnSlideCompleteListener?) {
        onSlideCompleteListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = resolveSize(sliderHeight.toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun knobSize(): Float = height - 2 * areaMargin

    private fun travel(): Float = (width - 2 * areaMargin - knobSize()).coerceAtLeast(0f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = if (borderRadius >= 0) borderRadius else height / 2f
        track.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(track, radius, radius, outerPaint)

        val textY = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text.toString(), width / 2f, textY, textPaint)

        val left = areaMargin + travel() * position
        knob.set(left, areaMargin, left + knobSize(), areaMargin + knobSize())
        val knobRadius = (radius - areaMargin).coerceAtLeast(0f)
        canvas.drawRoundRect(knob, knobRadius, knobRadius, innerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isLocked || isCompleted || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val left = areaMargin + travel() * position
                // Only a touch on the knob starts a slide.
                if (event.x < left || event.x > left + knobSize()) return false
                dragging = true
                dragStartX = event.x
                dragStartPosition = position
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                val range = travel()
                position = if (range > 0) {
                    (dragStartPosition + (event.x - dragStartX) / range).coerceIn(0f, 1f)
                } else {
                    0f
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false
                if (event.actionMasked == MotionEvent.ACTION_UP && position >= COMPLETE_THRESHOLD) {
                    position = 1f
                    isCompleted = true
                    invalidate()
                    onSlideCompleteListener?.onSlideComplete(this)
                } else {
                    position = 0f
                    invalidate()
                }
                return true
            }
        }
        return false
    }

    private companion object {
        /** Share of the track the knob must pass for the slide to count. */
        const val COMPLETE_THRESHOLD = 0.9f
    }
}
