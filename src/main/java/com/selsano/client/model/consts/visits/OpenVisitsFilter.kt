/*
 * Defines six singleton filters for open visits, each holding a title and a description string
 * resource. The companion builds groupings over them: all six, a main pair (ONGOING, TEMP) and the
 * other four, and the main and other groups together make up all six. Each grouping call returns a
 * new mutable set, in insertion order, so a caller can edit its copy without touching other
 * callers' sets. DISTANCE alone holds mutable state, a distance value that stays 0.0 until
 * setToUnitSystemDefault or a direct assignment sets it.
 */
package com.selsano.client.model.consts.visits

import com.selsano.client.R
import com.selsano.client.model.consts.UnitSystem

sealed class OpenVisitsFilter(
    val titleRes: Int,
    val descriptionRes: Int
) {
    object ONGOING : OpenVisitsFilter(
        titleRes = R.string.visit_calendar_filter_ongoing_title,
        descriptionRes = R.string.visit_calendar_filter_ongoing_description
    )

    object TEMP : OpenVisitsFilter(
        titleRes = R.string.visit_calendar_filter_temp_title,
        descriptionRes = R.string.visit_calendar_filter_temp_description
    )

    object DISTANCE : OpenVisitsFilter(
        titleRes = R.string.visit_calendar_filter_distance_title,
        descriptionRes = R.string.visit_calendar_filter_distance_description
    ) {
        const val defaultImperialDistance = 10.0
        const val defaultMetricDistance = 20.0

        /**
         * This lives on a singleton object, so every holder of DISTANCE reads and writes the same
         * value.
         */
        var distance: Double = 0.0

        /**
         * Replaces any earlier value with the default for the unit system. For example, METRIC
         * gives 20.0 and IMPERIAL gives 10.0.
         */
        fun setToUnitSystemDefault(unitSystem: UnitSystem) {
            distance = when (unitSystem) {
                UnitSystem.METRIC -> defaultMetricDistance
                UnitSystem.IMPERIAL -> defaultImperialDistance
            }
        }
    }

    object AVAILABILITY : OpenVisitsFilter(
        titleRes = R.string.visit_calendar_filter_availability_title,
        descriptionRes = R.string.visit_calendar_filter_availability_description
    )

    object RECOMMENDED : OpenVisitsFilter(
        titleRes = R.string.visit_calendar_filter_recommended_title,
        descriptionRes = R.string.visit_calendar_filter_recommended_description
    )

    object MY_CLIENT : OpenVisitsFilter(
        titleRes = R.string.visit_calendar_filter_myclient_title,
        descriptionRes = R.string.visit_calendar_filter_myclient_description
    )

    companion object {
        fun getAllFilters() = mutableSetOf(
            ONGOING,
            TEMP,
            DISTANCE,
            AVAILABILITY,
            RECOMMENDED,
            MY_CLIENT
        )

        fun getMainFilters() = mutableSetOf(
            ONGOING,
            TEMP
        )

        /**
         * Builds a new main set on each call. Because the filters are objects, the check matches
         * by identity and is true only for ONGOING and TEMP.
         */
        fun isMainFilter(openVisitsFilter: OpenVisitsFilter) =
            getMainFilters().contains(openVisitsFilter)

        fun getOtherFilters() = mutableSetOf(
            DISTANCE,
            RECOMMENDED,
            MY_CLIENT,
            AVAILABILITY
        )
    }
}
