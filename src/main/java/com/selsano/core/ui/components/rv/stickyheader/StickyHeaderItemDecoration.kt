/*
 * Draws one reusable TextView over a RecyclerView as a sticky header. On each pass it reads the
 * header text and optional colors from the adapter for the first attached child's position. It
 * then measures the header to that child's width and draws it at the child's top, clamped to zero.
 */
package com.selsano.core.ui.components.rv.stickyheader

import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderItemDecoration(
    private val stickyHeaderAdapter: StickyHeaderAdapter<*, *>
) : RecyclerView.ItemDecoration() {

    private var header: TextView? = null

    /**
     * Must be called before drawing, because until then header is null and nothing is drawn; it
     * returns this for chaining.
     */
    fun inflateHeaderView(callback: () -> TextView): StickyHeaderItemDecoration {
        header = callback()
        return this
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topView = parent.getChildAt(0) ?: return
        val pos = parent.getChildAdapterPosition(topView)
        if (pos == RecyclerView.NO_POSITION) return

        val headerText = stickyHeaderAdapter.getHeaderText(pos, topView.context)
        val colors = stickyHeaderAdapter.getBackgroundAndTextColors(pos)

        header?.apply {
            text = headerText
            // Colors persist on the reused view, so a null pair keeps whatever colors were set for
            // an earlier position.
            colors?.let { (bgColor, textColor) ->
                setTextColor(context.getColor(textColor))
                setBackgroundColor(context.getColor(bgColor))
            }
        }

        layoutHeaderView(topView)
        drawHeaderView(c, topView)
    }

    private fun layoutHeaderView(topView: View) {
        header?.let {
            it.measure(
                View.MeasureSpec.makeMeasureSpec(topView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            it.layout(topView.left, 0, topView.right, it.measuredHeight)
        }
    }

    private fun drawHeaderView(canvas: Canvas, topView: View) {
        canvas.save()
        canvas.translate(0f, calculateHeaderTop(topView))
        header?.draw(canvas)
        canvas.restore()
    }

    private fun calculateHeaderTop(topView: View): Float {
        // A child scrolled partly off-screen with top -40 yields 0, which pins the header; a child
        // at top 16 yields 16.
        return Math.max(topView.top, 0).toFloat()
    }
}
