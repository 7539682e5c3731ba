/*
 * Picks a coloured tag for a visit from its recurrence pattern and supplies the tag's text and
 * colour pair. The V1 tags are fixed singletons whose text is a string resource. The V2 tags carry
 * a label built at creation time from a plural resource and the recurrence interval. getTag
 * chooses the case, and getTagText later turns any tag into display text.
 */
package com.selsano.client.model.dto.visits

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.selsano.client.R
import com.selsano.client.model.consts.visits.VisitOccurrence
import com.selsano.client.model.network.responses.visits.Visit

/**
 * Holds the colour pair shared by every tag: each subclass passes its own pair up through this
 * constructor.
 */
sealed class VisitOccurrencesTagDto(
    @ColorRes
    val onSurfaceColor: Int,
    @ColorRes
    val surfaceColor: Int
) {

    /**
     * V1 text is resolved from resources on each call, so it follows the Context's locale. V2
     * returns the label that getTag already formatted, so the Context is not used for it.
     */
    fun getTagText(context: Context): String =
        when (this) {
            is V1 -> context.getString(nameResId)
            is V2 -> label
        }

    sealed class V1(
        @StringRes
        val nameResId: Int,
        @ColorRes
        onSurfaceColor: Int,
        @ColorRes
        surfaceColor: Int
    ) : VisitOccurrencesTagDto(onSurfaceColor, surfaceColor) {

        data object Daily : V1(
            nameResId = R.string.visit_recurrence_tag_daily,
            onSurfaceColor = R.color.blue_600,
            surfaceColor = R.color.blue_50
        )

        data object WeekDays : V1(
            nameResId = R.string.visit_recurrence_tag_weekdays,
            onSurfaceColor = R.color.pink_600,
            surfaceColor = R.color.pink_50
        )

        data object Weekends : V1(
            nameResId = R.string.visit_recurrence_tag_weekends,
            onSurfaceColor = R.color.pink_50,
            surfaceColor = R.color.pink_600
        )

        data object Single : V1(
            nameResId = R.string.visit_recurrence_tag_one_time,
            onSurfaceColor = R.color.purple_600,
            surfaceColor = R.color.purple_50
        )
    }

    /**
     * Each data class overrides label, so label takes part in equals and hashCode. Two tags of the
     * same kind are equal only when their labels match.
     */
    sealed class V2(
        open val label: String,
        @ColorRes
        onSurfaceColor: Int,
        @ColorRes
        surfaceColor: Int
    ): VisitOccurrencesTagDto(onSurfaceColor, surfaceColor) {

        data class Weekly(override val label: String) : V2(
            label = label,
            onSurfaceColor = R.color.chakra_green_600,
            surfaceColor = R.color.chakra_green_100
        )

        data class MonthlyByWeekByDay(override val label: String) : V2(
            label = label,
            onSurfaceColor = R.color.chakra_orange_600,
            surfaceColor = R.color.chakra_orange_100
        )

        data class MonthlyByDate(override val label: String) : V2(
            label = label,
            onSurfaceColor = R.color.chakra_orange_600,
            surfaceColor = R.color.chakra_yellow_100
        )
    }

    companion object {
        fun getTag(visit: Visit, context: Context): VisitOccurrencesTagDto? {
            // Falls back to 1 when the visit has no recurrence. For example, an interval of 3
            // selects the plural form for quantity 3 and formats "3" into it.
            val interval = visit.getVisitRecurrenceViaShift()?.interval ?: 1
            // Any occurrence the lookup maps to null yields no tag, so callers must handle a null
            // result.
            return when (VisitOccurrence.getVisitOccurrence(visit.visitDetails.occurrences)) {
                VisitOccurrence.DAILY -> V1.Daily
                VisitOccurrence.WEEKDAYS -> V1.WeekDays
                VisitOccurrence.WEEKENDS -> V1.Weekends
                // Both monthly variants use the same plural resource, so their text is identical
                // for the same interval. Only their subclass and surface colour differ.
                VisitOccurrence.MONTHLY_BY_DATE -> {
                    V2.MonthlyByDate(
                        label = String.format(
                            context.resources.getQuantityString(
                                R.plurals.visit_recurrence_tag_v2_by_month,
                                interval
                            ),
                            interval.toString()
                        )
                    )
                }
                VisitOccurrence.MONTHLY_BY_WEEK_BY_DAY -> {
                    V2.MonthlyByWeekByDay(
                        label = String.format(
                            context.resources.getQuantityString(
                                R.plurals.visit_recurrence_tag_v2_by_month,
                                interval
                            ),
                            interval.toString()
                        )
                    )
                }
                VisitOccurrence.WEEKLY -> {
                    V2.Weekly(
                        label = String.format(
                            context.resources.getQuantityString(
                                R.plurals.visit_recurrence_tag_v2_weekly,
                                interval
                            ), interval.toString()
                        )
                    )
                }
                // One-time visits and any unrecognised pattern share the Single tag.
                VisitOccurrence.ONETIME,
                VisitOccurrence.OTHER -> V1.Single

                null -> null
            }
        }
    }
}
