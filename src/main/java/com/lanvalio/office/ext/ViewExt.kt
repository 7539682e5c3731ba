package com.lanvalio.office.ext

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.appbar.MaterialToolbar

fun MaterialToolbar.updateNavigationIconColor(@ColorInt color: Int) {
    // mutate() keeps the filter from tinting other users of the same shared drawable state.
    val drawable = navigationIcon?.mutate()
    drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    // Reassigned so the toolbar shows the filtered drawable; a null icon stays null.
    navigationIcon = drawable
}

/**
 * Shows the theme's touch ripple over the view, which stays clickable.
 */
fun View.ripple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    foreground = if (outValue.resourceId != 0) context.getDrawable(outValue.resourceId) else null
    isClickable = true
}

/**
 * Removes the click listener and the ripple, so taps on the view do nothing.
 */
fun View.disableClicks() {
    setOnClickListener(null)
    isClickable = false
    foreground = null
}
