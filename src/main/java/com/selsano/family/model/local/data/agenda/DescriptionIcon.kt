/*
 * Pairs an optional icon path with a non-null initials drawable.
 */
package com.selsano.family.model.local.data.agenda

import android.graphics.drawable.Drawable

data class DescriptionIcon(
    val iconPath: String?,
    val initialsDrawable: Drawable
)
