/*
 * Reads one color attribute through obtainStyledAttributes and returns its color int, or 0 if it
 * does not resolve to a color; the array is recycled only after the read.
 */
package com.lanvalio.office.ext

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.fetchSystemColor(@AttrRes systemColorAttribute: Int): Int {
    val typedValue = TypedValue().data
    val typedArray = this.obtainStyledAttributes(typedValue, intArrayOf(systemColorAttribute))

    val color = typedArray.getColor(0, 0)

    typedArray.recycle()

    return color
}
