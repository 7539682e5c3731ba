/*
 * Stateless lookups that pick color resources and subtitles for the visits screens from a view
 * mode, an open-visit type or a time string, with all colors taken from the imported mpluscare R.
 */
package com.selsano.client.ui.visits.factories

import com.selsano.client.model.consts.visits.VisitDetailsSubtitles
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.client.model.dto.visits.VisitColorsDto
import com.selsano.client.mpluscare.R
import com.selsano.core.model.consts.visits.OpenVisitType

object VisitsColorsFactory {

    fun getTabAndHeaderColors(visitViewMode: VisitViewMode) = VisitColorsDto(
        secondaryColor = R.color.white,
        primaryColor = when (visitViewMode) {
            VisitViewMode.MY_VISITS -> R.color.blue_500
            VisitViewMode.OPEN_VISITS -> R.color.orange_500
            VisitViewMode.APPLIED -> R.color.green_500
            VisitViewMode.DECLINED -> R.color.red_400
        }
    )

    /**
     * Strips every character that is not a letter or digit before matching, so "7:30 p.m." becomes
     * "730pm" and counts as PM; only the all-lowercase or all-uppercase form matches, and any
     * other text counts as AM.
     */
    fun getAmPmColors(time: String, isChecked: Boolean = true): VisitColorsDto {
        return getAmPmColors(
            isPm = time.filter { it.isLetterOrDigit() }.contains(Regex("pm|PM")),
            isChecked = isChecked
        )
    }

    /**
     * A PM time always gets gray_100 as its first color, and its second color is gray_600 when
     * checked or red_600 when not. An unchecked AM time gets red_600 and red_100, a checked one
     * gray_600 and gray_100.
     */
    private fun getAmPmColors(isPm: Boolean, isChecked: Boolean = true): VisitColorsDto {
        return VisitColorsDto(
            when {
                isPm && isChecked -> R.color.gray_100
                isPm -> R.color.gray_100
                !isChecked -> R.color.red_600
                else -> R.color.gray_600
            }, when {
                isPm && isChecked -> R.color.gray_600
                isPm -> R.color.red_600
                !isChecked -> R.color.red_100
                else -> R.color.gray_100
            }
        )
    }

    fun getVisitDetailsSubtitle(
        type: OpenVisitType
    ) = when(type) {
        OpenVisitType.NOT_RESPONDED -> VisitDetailsSubtitles.RECOMMENDED
        OpenVisitType.APPLIED -> VisitDetailsSubtitles.APPLIED
        OpenVisitType.DECLINED -> VisitDetailsSubtitles.DECLINED
    }

    /**
     * Open, applied and declined match the primary colors from getTabAndHeaderColors, while
     * MY_VISITS uses blue_100 instead of blue_500.
     */
    fun getOpenVisitsBackgroundColor(viewMode: VisitViewMode): VisitColorsDto {
        return VisitColorsDto(
            primaryColor = when (viewMode) {
                VisitViewMode.MY_VISITS -> R.color.blue_100
                VisitViewMode.OPEN_VISITS -> R.color.orange_500
                VisitViewMode.APPLIED -> R.color.green_500
                VisitViewMode.DECLINED -> R.color.red_400
            },
            secondaryColor = 0
        )
    }
}
