/*
 * Picks the toolbar text, colors and optional status icon for the visit editing screen. Create
 * mode always uses a fixed create-visit look; otherwise the visit's status string is matched to a
 * VisitStatus by name and each attribute is chosen per status. Resources are read on the IO
 * dispatcher, and the result is null when an existing visit's status matches no entry.
 */
package com.lanvalio.office.ui.components.factory.visit.editing

import android.content.Context
import android.content.res.ColorStateList
import com.selsano.core.model.consts.visits.VisitStatus
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.ui.visits.editing.VisitToolbarState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.selsano.core.designsystem.R as CoreR

class ToolbarStateUiHelper(private val context: Context) {

    suspend fun getToolbarState(editableVisitDto: EditableVisitDto, isCreateVisit: Boolean): VisitToolbarState? =
        withContext(Dispatchers.IO) {
            var visitToolbarState: VisitToolbarState? = null

            // Create mode ignores the visit's status entirely and sets neither an icon nor a
            // custom text color.
            if (isCreateVisit) {
                val toolbarText = context.getString(R.string.visit_status_create_new)
                val toolbarTextColor = context.getColorStateList(R.color.visit_details_toolbar_text_create_visit_state_color)
                val toolbarBackgroundColor = context.getColorStateList(R.color.visit_details_toolbar_background_default_state_color)
                val toolbarStatusIconRes = null

                visitToolbarState = VisitToolbarState(
                    toolbarText,
                    toolbarTextColor,
                    toolbarBackgroundColor,
                    toolbarStatusIconRes
                )
            } else {
                // Matching is by exact enum name, so an unknown or differently cased status string
                // leaves the state null.
                val visitStatus =
                    VisitStatus.entries.find { it.name == editableVisitDto.visitStatus }

                if (visitStatus != null) {
                    val visitStatusNameRes = VisitStatusHelper.getVisitStatusNameRes(visitStatus)
                    val toolbarText = context.getString(visitStatusNameRes)
                    // Only FILLED gets its own background; OPEN and CANCELED share the default one
                    // that create mode also uses.
                    val toolbarBackgroundColor: ColorStateList =
                        when (visitStatus) {
                            VisitStatus.FILLED -> context.getColorStateList(R.color.visit_details_toolbar_background_filled_state_color)
                            else -> context.getColorStateList(R.color.visit_details_toolbar_background_default_state_color)
                        }

                    // Listing every status with no else makes this when exhaustive, so a new
                    // VisitStatus entry needs a branch here before it compiles; CANCELED reuses
                    // the open text color.
                    val toolbarTextColor: ColorStateList =
                        when (visitStatus) {
                            VisitStatus.FILLED -> context.getColorStateList(R.color.visit_details_toolbar_text_filled_state_color)
                            VisitStatus.OPEN -> context.getColorStateList(R.color.visit_details_toolbar_text_open_state_color)
                            VisitStatus.CANCELED -> context.getColorStateList(R.color.visit_details_toolbar_text_open_state_color)
                        }

                    // Only CANCELED sets a custom text color, passed alongside the base color,
                    // which stays the open color.
                    val customTextColor: ColorStateList? =
                        when (visitStatus) {
                            VisitStatus.CANCELED -> context.getColorStateList(R.color.visit_details_toolbar_text_cancelled_state_color)
                            else -> null
                        }

                    // CANCELED is the only status with an icon; the others pass null.
                    val toolbarStatusIconRes = when (visitStatus) {
                        VisitStatus.CANCELED -> CoreR.drawable.bg_visit_status_cancelled
                        else -> null
                    }

                    visitToolbarState = VisitToolbarState(
                        toolbarText,
                        toolbarTextColor,
                        toolbarBackgroundColor,
                        toolbarStatusIconRes,
                        customTextColor
                    )
                }
            }

            return@withContext visitToolbarState
        }

}
