/*
 * Supplies the gray header styling for a date before today, resolved from the context when the
 * object is built. With zero visits the background is null and the border uses the transparent
 * colour, so only the text selector styles the header.
 */
package com.lanvalio.office.ui.components.factory

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import com.selsano.core.ui.R
import com.lanvalio.office.model.dto.visits.scheduling.DataHeadersUiConfiguration

/**
 * The [DataHeadersUiConfiguration] implementation for a [DateHeaderUIDto] in the past.
 */
class DateHeaderOldConfig(
    context: Context,
    visitsCount: Int
) : DataHeadersUiConfiguration(visitsCount) {

    override val bgDrawable: Drawable? = if (visitsCount != 0) {
        context.getDrawable(R.drawable.bg_header_gray)
    } else {
        null
    }

    override val textColor: ColorStateList =
        context.getColorStateList(com.lanvalio.feature.office.R.color.header_text_gray_color_selector)

    /**
     * Holds a colour resource id rather than a resolved colour, unlike textColor.
     */
    override val bottomBorderColorRes: Int = if (visitsCount != 0) {
        com.lanvalio.feature.office.R.color.header_border_gray_color_selector
    } else {
        com.lanvalio.feature.office.R.color.transparent
    }

}
