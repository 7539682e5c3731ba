/*
 * Bundles the background drawable, text colour and border colour for a header, so one constant
 * styles a header the same way everywhere.
 */
package com.lanvalio.office.model.consts

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selsano.core.ui.R

enum class HeaderStyle(
    @DrawableRes val backgroundRes: Int,
    @ColorRes val textColorRes: Int,
    @ColorRes val borderColorRes: Int
) {
    /**
     * BLUE is the only style; its two colours come from the office feature's R class, while the
     * background comes from the core UI one.
     */
    BLUE(
        backgroundRes = R.drawable.bg_header_blue,
        textColorRes = com.lanvalio.feature.office.R.color.schedule_header_text_blue_color_selector,
        borderColorRes = com.lanvalio.feature.office.R.color.header_border_blue_color_selector
    )
}
