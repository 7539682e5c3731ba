/*
 * Turns fling gestures into one of four swipe directions: onFling measures the angle from the
 * first to the last touch point, maps it to a 90-degree sector, and passes the result to the
 * subclass's onSwipe, whose return value tells the gesture detector whether the fling was
 * consumed.
 */
package com.selsano.client.ui.landing.misc

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.atan2

abstract class OnSwipeListener : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Without a starting event no angle can be computed, so the fling is reported as not
        // handled; the inner return exits onFling directly.
        return e1?.let {
            val direction =
                getDirection(e1.x, e1.y, e2.x, e2.y)
            return onSwipe(direction)
        } ?: run { false }
    }

    enum class Direction {
        up,
        down,
        left,
        right;

        companion object {
            /**
             * Sectors are half-open and centred on the axes, so exactly 45 counts as up, 135
             * through 225 falls through to left, and 315 counts as right.
             */
            fun fromAngle(angle: Double): Direction {
                return if (inRange(angle, 45F, 135F)) {
                    up
                } else if (inRange(angle, 0F, 45F) || inRange(angle, 315F, 360F)) {
                    right
                } else if (inRange(angle, 225F, 315F)) {
                    down
                } else {
                    left
                }
            }

            private fun inRange(angle: Double, init: Float, end: Float): Boolean {
                return angle >= init && angle < end
            }
        }
    }

    fun getDirection(x1: Float, y1: Float, x2: Float, y2: Float): Direction {
        val angle = getAngle(x1, y1, x2, y2)
        return Direction.fromAngle(angle)
    }

    fun getAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // The y terms are reversed because screen y grows downward; a swipe from (0,100) to (0,0)
        // gives atan2(100, 0) = π/2, plus π = 3π/2.
        val rad = atan2(y1.toDouble() - y2, x2.toDouble() - x1) + Math.PI
        // Converting to degrees and adding 180 undoes the added π, and modulo 360 keeps the angle
        // in [0, 360); in the example, 270 + 180 = 450 becomes 90, which is up.
        return (rad * 180 / Math.PI + 180) % 360
    }

    abstract fun onSwipe(direction: Direction?): Boolean
}
