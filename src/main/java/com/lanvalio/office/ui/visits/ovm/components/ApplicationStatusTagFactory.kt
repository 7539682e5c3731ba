/*
 * Turns a visit's applied and declined flags into coloured status tags with icons, one for a
 * suggestion list and one for the details screen. The constructor reads the theme preference once,
 * so an existing instance does not see later changes to it. getTag and getDetailsTag pick the same
 * ApplicationStatus from StatusLocalData and look up its DistanceTagDto in applicationStatusMap.
 * They then resolve that entry's colour, icon and string resource ids through the context. When
 * neither flag is set, both return null.
 */
package com.lanvalio.office.ui.visits.ovm.components

import android.content.Context
import android.preference.PreferenceManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selsano.core.designsystem.R
import com.selsano.core.model.office.entity.StatusLocalData
import com.lanvalio.features.shared.ui.settings.SettingsFragment
import com.lanvalio.office.model.dto.visits.editing.CaregiverSuggestionTagDto
import com.lanvalio.office.model.dto.visits.suggestions.CaregiverSuggestionDetailsUiDto

class ApplicationStatusTagFactory(
    private val context: Context
) {
    /**
     * Read once at construction; true selects the Dark colour fields in every builder below,
     * otherwise the Light ones.
     */
    private val useDarkTheme: Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
            SettingsFragment.PreferenceKey.THEME.key,
            false
        )

    enum class ApplicationStatus {
        APPLIED,
        DECLINED
    }

    /**
     * DistanceTagDto arguments are positional: light surface, dark surface, light on-surface, dark
     * on-surface, icon, list label, details label. Swapping two ids compiles and only shows up as
     * wrong colours or text.
     */
    val applicationStatusMap = mapOf(
        ApplicationStatus.APPLIED to DistanceTagDto(
            R.color.chakra_green_50,
            R.color.chakra_green_900,
            R.color.chakra_green_500,
            R.color.chakra_green_400,
            R.drawable.fa_thumbs_up_solid,
            com.lanvalio.feature.office.R.string.caregiver_visit_application_status_applied,
            com.lanvalio.feature.office.R.string.caregiver_suggestion_details_application_status_applied
        ),
        ApplicationStatus.DECLINED to DistanceTagDto(
            R.color.chakra_red_50,
            R.color.chakra_red_900,
            R.color.chakra_red_500,
            R.color.chakra_red_400,
            R.drawable.fa_thumbs_down_solid,
            com.lanvalio.feature.office.R.string.caregiver_visit_application_status_declined,
            com.lanvalio.feature.office.R.string.caregiver_suggestion_details_application_status_declined
        )
    )

    internal fun getTag(statusLocalData: StatusLocalData): CaregiverSuggestionTagDto.ApplicationStatus? {
        // appliedToVisit is checked first, so a record with both flags set yields APPLIED.
        val appStatusEnum: ApplicationStatus? = when {
            statusLocalData.appliedToVisit -> ApplicationStatus.APPLIED
            statusLocalData.declinedVisit -> ApplicationStatus.DECLINED
            else -> null
        }

        // When appStatusEnum is null, no key matches, so find returns null and
        // getApplicationStatus is never called.
        return applicationStatusMap.entries
            .find { it.key == appStatusEnum }
            ?.value
            ?.let { getApplicationStatus(it) }
    }

    /**
     * Converts colour ids to colour ints with Context.getColor and the label id to text, taking
     * the dark or light ids according to useDarkTheme.
     */
    internal fun getApplicationStatus(
        distanceTagDto: DistanceTagDto
    ): CaregiverSuggestionTagDto.ApplicationStatus = CaregiverSuggestionTagDto.ApplicationStatus(
        text = context.getString(distanceTagDto.labelResId),
        surfaceColor = context.getColor(
            if (useDarkTheme) {
                distanceTagDto.surfaceColorDark
            } else {
                distanceTagDto.surfaceColorLight
            }
        ),
        onSurfaceColor = context.getColor(
            if (useDarkTheme) {
                distanceTagDto.onSurfaceColorDark
            } else {
                distanceTagDto.onSurfaceColorLight
            }
        ),
        icon = ContextCompat.getDrawable(context, distanceTagDto.iconResId)
    )

    /**
     * Picks the status the same way as getTag but formats detailsLabelResId with caregiverName, so
     * both details strings must accept that one argument.
     */
    fun getDetailsTag(
        caregiverName: String,
        statusLocalData: StatusLocalData
    ): CaregiverSuggestionDetailsUiDto.ApplicationStatus? {
        val appStatusEnum: ApplicationStatus? = when {
            statusLocalData.appliedToVisit -> ApplicationStatus.APPLIED
            statusLocalData.declinedVisit -> ApplicationStatus.DECLINED
            else -> null
        }

        val distanceTagDto = applicationStatusMap
            .entries
            .find { it.key == appStatusEnum }
            ?.value

        return distanceTagDto?.let {
            CaregiverSuggestionDetailsUiDto.ApplicationStatus(
                text = context.getString(it.detailsLabelResId, caregiverName),
                surfaceColor = context.getColor(
                    if (useDarkTheme) {
                        it.surfaceColorDark
                    } else {
                        it.surfaceColorLight
                    }
                ),
                onSurfaceColor = context.getColor(
                    if (useDarkTheme) {
                        it.onSurfaceColorDark
                    } else {
                        it.onSurfaceColorLight
                    }
                ),
                icon = ContextCompat.getDrawable(context, it.iconResId)
            )
        }
    }

    /**
     * Holds resource ids only; nothing is resolved until getApplicationStatus or getDetailsTag
     * reads them with the context.
     */
    data class DistanceTagDto(
        val surfaceColorLight: Int,
        val surfaceColorDark: Int,
        val onSurfaceColorLight: Int,
        val onSurfaceColorDark: Int,
        val iconResId: Int,
        @param:StringRes val labelResId: Int,
        @param:StringRes val detailsLabelResId: Int
    )
}
