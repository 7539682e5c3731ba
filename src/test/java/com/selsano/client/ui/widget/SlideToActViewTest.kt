/*
 * Drives SlideToActView with synthetic touch gestures on a 600 by 100 layout under Robolectric. It
 * counts how often the completion listener fires for a short slide, a full slide, and a repeat
 * slide after completion.
 */
package com.selsano.client.ui.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlideToActViewTest {

    /**
     * Sends a down at x 10, a move to toX and an up, all at mid-height, with timestamps 10 ms
     * apart so the three events form one gesture.
     */
    private fun slide(view: SlideToActView, toX: Float) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0))
    }

    @Test
    fun onlyASlideToTheEndCompletes() {
        val view = SlideToActView(ApplicationProvider.getApplicationContext())
        // The view is measured and laid out before any slide. Height sets the touch y coordinate,
        // and 600 is the right edge that a full slide reaches.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 600, 100)
        var completions = 0
        view.setOnSlideCompleteListener(object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                completions++
            }
        })

        // Stopping at 200 out of 600 falls short of the end, so the listener is not called.
        slide(view, 200f)
        assertEquals(0, completions)

        slide(view, 600f)
        assertEquals(1, completions)

        // A completed slider takes no further slides.
        slide(view, 600f)
        assertEquals(1, completions)
    }
}
