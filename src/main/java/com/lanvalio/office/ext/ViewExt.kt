package com.lanvalio.office.ext

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import com.google.android.material.appbar.MaterialToolbar

fun MaterialToolbar.updateNavigationIconColor(@ColorInt color: Int) {
    // mutate() keeps the filter from tinting other users of the same shared drawable state.
    val drawable = navigationIcon?.mutate()
    drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    // Reassigned so the toolbar shows the filtered drawable; a null icon stays null.
    navigationIcon = drawable
}
