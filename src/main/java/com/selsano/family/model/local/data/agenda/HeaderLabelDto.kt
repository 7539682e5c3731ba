/*
 * Holds a header label as a nullable string resource and nullable text, plus a flag marking today.
 */
package com.selsano.family.model.local.data.agenda

import androidx.annotation.StringRes

data class HeaderLabelDto(
    @StringRes val labelRes: Int?,
    val label: String?,
    val isToday: Boolean
)
