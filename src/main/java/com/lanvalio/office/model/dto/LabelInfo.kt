package com.lanvalio.office.model.dto

import android.graphics.drawable.Drawable
import android.text.Spannable

/**
 * A simple data holder for label information.
 */
data class LabelInfo(
    val icon: Drawable?,
    val label: Spannable
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isRequired: Boolean = false
}
