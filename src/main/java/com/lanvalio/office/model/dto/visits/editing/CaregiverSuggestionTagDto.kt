/*
 * Defines the closed set of tag kinds a suggestion can show, so a when over them can be exhaustive
 * without an else branch. CareTeam and Suggested carry no data, while the other kinds carry
 * display text, colors or an availability state.
 */
package com.lanvalio.office.model.dto.visits.editing

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

internal sealed class CaregiverSuggestionTagDto {

    data object CareTeam : CaregiverSuggestionTagDto()

    data object Suggested : CaregiverSuggestionTagDto()

    data class Distance(
        val value: String,
        @ColorRes val surfaceColorResId: Int,
        @ColorRes val onSurfaceColorResId: Int,
    ) : CaregiverSuggestionTagDto()

    data class Overtime(
        val overtimeHours: String
    ) : CaregiverSuggestionTagDto()

    data class Availability(
        val availabilityTagColorState: AvailabilityTagColorState
    ) : CaregiverSuggestionTagDto()

    data class ApplicationStatus(
        val text: String,
        val surfaceColor: Int,
        val onSurfaceColor: Int,
        val icon: Drawable?
    ) : CaregiverSuggestionTagDto()

    enum class AvailabilityTagColorState(
        val checked: Boolean,
        val activated: Boolean,
        @StringRes val textResId: Int
    ) {
        /**
         * Only FULLY_AVAILABLE is checked, and every state but NOT_AVAILABLE is activated, so the
         * flag pairs give three looks, with partial and possible availability sharing one.
         */
        FULLY_AVAILABLE(true, true, R.string.availability_tag_available_fully),
        PARTIALLY_AVAILABLE(false, true, R.string.availability_tag_available_partially),
        POSSIBLY_AVAILABLE(false, true, R.string.availability_tag_available_possibly),
        NOT_AVAILABLE(false, false, R.string.availability_tag_unavailable)
    }

}
