/*
 * Resolves, in its constructor, the three header styles a visit card can show: one each for
 * filled, open and canceled visits. Each style holds a status label, an icon, a text color, a
 * background drawable, a stroke width in pixels and a stroke color. Every resource is read from
 * the Context given at construction, so the values follow that context's theme and configuration
 * at that moment. VisitCardUiFactory builds a fresh instance in getHeader and returns one of the
 * three fields by visit status.
 */
package com.lanvalio.office.ui.components.factory

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.visits.scheduling.VisitCardHeaderUiData

/**
 * Visit card UI configuration.
 *
 */
internal class VisitCardUiConfig(context: Context) {
    val filledVisit: VisitCardHeaderUiData
    val openVisit: VisitCardHeaderUiData
    val canceledVisit: VisitCardHeaderUiData

    /**
     * All three headers are loaded eagerly, even though a caller uses only one of them per lookup.
     */
    init {
        // Icons come from the design-system module, while the label, colors, background and stroke
        // width come from this feature's resources.
        filledVisit = VisitCardHeaderUiData(
            status = context.getString(R.string.visit_status_filled),
            statusIcon = AppCompatResources.getDrawable(
                context,
                com.selsano.core.designsystem.R.drawable.fa_people_arrows_solid
            ),
            textColor = context.getColorStateList(R.color.color_visit_filled_header_text_color),
            bgDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_visit_status_filled),
            strokeThickness = context.resources.getDimensionPixelSize(R.dimen.visit_card_filled_stroke_width),
            strokeColor = context.getColorStateList(R.color.color_visit_filled_header_border)
        )

        openVisit = VisitCardHeaderUiData(
            status = context.getString(R.string.visit_status_open),
            statusIcon = AppCompatResources.getDrawable(
                context,
                com.selsano.core.designsystem.R.drawable.fa_user_slash_solid
            ),
            textColor = context.getColorStateList(R.color.color_visit_open_header_text_color),
            bgDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_visit_status_open),
            strokeThickness = context.resources.getDimensionPixelSize(R.dimen.visit_card_open_stroke_width),
            strokeColor = context.getColorStateList(R.color.color_visit_open_header_border)
        )

        // Unlike the other two headers, the canceled background drawable comes from the
        // design-system resources rather than this feature's.
        canceledVisit = VisitCardHeaderUiData(
            status = context.getString(R.string.visit_status_cancelled),
            statusIcon = AppCompatResources.getDrawable(
                context,
                com.selsano.core.designsystem.R.drawable.fa_ban_solid
            ),
            textColor = context.getColorStateList(R.color.color_visit_cancelled_header_text_color),
            bgDrawable = AppCompatResources.getDrawable(
                context,
                com.selsano.core.designsystem.R.drawable.bg_visit_status_cancelled
            ),
            strokeThickness = context.resources.getDimensionPixelSize(R.dimen.visit_card_cancelled_stroke_width),
            strokeColor = context.getColorStateList(R.color.color_visit_cancelled_header_border)
        )
    }
}
