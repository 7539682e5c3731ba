/*
 * Chooses a chip colour set from a caregiver's distance and builds a distance tag with it.
 * distanceRanges acts as an ordered list of upper bounds. getTagColor relies on mapOf keeping
 * insertion order because it takes the first entry that matches. The theme preference is read once
 * at construction. The tag carries colour resource ids rather than resolved colours.
 */
package com.lanvalio.office.ui.visits.ovm.components.distance

import android.content.Context
import android.preference.PreferenceManager
import com.selsano.core.designsystem.R
import com.selsano.core.model.office.entity.CaregiverSuggestionDistanceLocalData
import com.lanvalio.features.shared.ui.settings.SettingsFragment
import com.lanvalio.office.model.dto.visits.editing.CaregiverSuggestionTagDto

class DistanceTagFactory(context: Context) {
    /**
     * Keys are exclusive upper bounds in distanceInUnits, checked in the order written. -1.0 is
     * both the "no distance" marker and the fallback colour for distances of 60 or more.
     */
    private val distanceRanges = mapOf(
        -1.0 to ChipColorsDto(
            R.color.chakra_red_50,
            R.color.chakra_red_900,
            R.color.chakra_red_500,
            R.color.chakra_red_400
        ),
        20.0 to ChipColorsDto(
            R.color.chakra_green_50,
            R.color.chakra_green_900,
            R.color.chakra_green_500,
            R.color.chakra_green_400
        ),
        40.0 to ChipColorsDto(
            R.color.chakra_yellow_50,
            R.color.chakra_yellow_900,
            R.color.chakra_yellow_500,
            R.color.chakra_yellow_400
        ),
        60.0 to ChipColorsDto(
            R.color.chakra_orange_50,
            R.color.chakra_orange_900,
            R.color.chakra_orange_500,
            R.color.chakra_orange_400
        )
    )

    private val useDarkTheme: Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
            SettingsFragment.PreferenceKey.THEME.key,
            false
        )

    /**
     * Examples: 10.0 matches 20 and gives green. 35.0 skips -1 and 20, then matches 40 and gives
     * yellow. -1.0 hits the special case and gives red. 75.0 matches nothing and falls back to
     * red. Any other negative value, such as -5.0, is below -1 and also gives red.
     */
    private fun getTagColor(distance: CaregiverSuggestionDistanceLocalData): ChipColorsDto {
        val distanceInUnits = distance.distanceInUnits

        return distanceRanges.entries
            .find { (range) ->
                if (distanceInUnits == -1.0 && range == -1.0) {
                    true // No distance present
                } else {
                    distanceInUnits < range
                }
            }
            ?.value
            ?: distanceRanges.getValue(-1.0) // beyond the largest range, so default color
    }

    /**
     * value is the distance data's formattedDistanceBand passed through unchanged; only the
     * colours depend on distanceInUnits and the theme flag.
     */
    internal fun getDistanceTag(distance: CaregiverSuggestionDistanceLocalData): CaregiverSuggestionTagDto.Distance =
        getTagColor(distance = distance).let {
            CaregiverSuggestionTagDto.Distance(
                value = distance.formattedDistanceBand,
                surfaceColorResId = if (useDarkTheme) {
                    it.surfaceColorDark
                } else {
                    it.surfaceColorLight
                },
                onSurfaceColorResId = if (useDarkTheme) {
                    it.onSurfaceColorDark
                } else {
                    it.onSurfaceColorLight
                }
            )
        }

    /**
     * Uses the same positional order as DistanceTagDto: light surface, dark surface, light
     * on-surface, dark on-surface.
     */
    private data class ChipColorsDto(
        val surfaceColorLight: Int,
        val surfaceColorDark: Int,
        val onSurfaceColorLight: Int,
        val onSurfaceColorDark: Int
    )
}
