/*
 * Supplies the blue header styling for a date after today, resolved from the context when the
 * object is built. Background and bottom border appear only when the day has at least one visit;
 * the text colour selector is the same either way.
 */
package com.lanvalio.office.ui.components.factory

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import com.selsano.core.ui.R
import com.lanvalio.office.model.dto.visits.scheduling.DataHeadersUiConfiguration

/**
 * The [DataHeadersUiConfiguration] implementation for a [DateHeaderUIDto] in the future.
 */
class DateHeaderFutureConfig(
    context: Context,
    visitsCount: Int
) : DataHeadersUiConfiguration(visitsCount) {

    /**
     * A count of exactly 0 gives no background drawable.
     */
    override val bgDrawable: Drawable? = if (visitsCount != 0) {
        context.getDrawable(R.drawable.bg_header_blue)
    } else {
        null
    }

    override val textColor: ColorStateList =
        context.getColorStateList(com.lanvalio.feature.office.R.color.schedule_header_text_blue_color_selector)

    override val bottomBorderColorRes: Int = if (visitsCount != 0) {
        com.lanvalio.feature.office.R.color.header_border_blue_color_selector
    } else {
        com.lanvalio.feature.office.R.color.transparent
    }

}
