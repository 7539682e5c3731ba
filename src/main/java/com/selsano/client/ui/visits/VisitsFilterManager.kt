/*
 * Keeps the visit filters the user has checked, split into two sets by
 * OpenVisitsFilter.isMainFilter, and decides whether a visit's Filters pass them. contains, add
 * and update send each filter to the set its kind belongs to, and shouldShowThisVisit reads both
 * sets. Main filters act as an allow-list for ongoing and temporary visits. Every other filter
 * adds one more condition, and a visit must meet all of them.
 */
package com.selsano.client.ui.visits

import com.selsano.client.model.consts.UnitSystem
import com.selsano.client.model.consts.visits.OpenVisitsFilter
import com.selsano.client.model.network.responses.visits.Filters
import core.common.ext.toMiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VisitsFilterManager {

    private val _otherFilters: MutableSet<OpenVisitsFilter> = mutableSetOf()
    private val _mainFilters: MutableSet<OpenVisitsFilter> = mutableSetOf()

    val mainFilters: Set<OpenVisitsFilter>
        get() = _mainFilters

    val otherFilters: Set<OpenVisitsFilter>
        get() = _otherFilters

    /**
     * Looks only in the set the filter's kind maps to, so a main filter is never searched for
     * among the other filters.
     */
    fun contains(openVisitsFilter: OpenVisitsFilter): Boolean {
        return when (OpenVisitsFilter.isMainFilter(openVisitsFilter)) {
            true -> _mainFilters.contains(openVisitsFilter)
            false -> _otherFilters.contains(openVisitsFilter)
        }
    }

    fun add(vararg filters: OpenVisitsFilter) {
        filters.forEach {
            when (OpenVisitsFilter.isMainFilter(it)) {
                true -> _mainFilters.add(it)
                false -> _otherFilters.add(it)
            }
        }
    }

    fun update(openVisitsFilter: OpenVisitsFilter, isViewChecked: Boolean) {
        if (OpenVisitsFilter.isMainFilter(openVisitsFilter)) {
            if (isViewChecked) {
                _mainFilters.add(openVisitsFilter)
            } else {
                _mainFilters.remove(openVisitsFilter)
            }
        } else {
            if (isViewChecked) {
                _otherFilters.add(openVisitsFilter)
            } else {
                _otherFilters.remove(openVisitsFilter)
            }
        }
    }

    /**
     * The plus operator builds a new set, so changing the result does not change the manager.
     */
    fun getAll(): Set<OpenVisitsFilter> {
        return _otherFilters + _mainFilters
    }

    /**
     * Searches only the other filters, so a main filter always yields null. On a match it returns
     * the stored element equal to the argument, not the argument itself.
     */
    fun getIfExists(openVisitsFilter: OpenVisitsFilter): OpenVisitsFilter? {
        _otherFilters.forEach {
            if (it == openVisitsFilter) {
                return it
            }
        }
        return null
    }

    /**
     * With no main filters, ongoing and temporary visits are not restricted. Otherwise an ongoing
     * or temporary visit passes only if its kind is selected. The other filters are then checked
     * one by one, and the first one the visit fails hides it.
     */
    suspend fun shouldShowThisVisit(
        visitFilter: Filters,
        unitSystem: UnitSystem,
    ): Boolean = withContext(Dispatchers.IO) {

        // verify main filters
        if (_mainFilters.isNotEmpty()) {
            if (!_mainFilters.contains(OpenVisitsFilter.ONGOING) &&
                visitFilter.isOnGoing
            )
                return@withContext false

            if (!_mainFilters.contains(OpenVisitsFilter.TEMP) &&
                visitFilter.isTempVisit
            )
                return@withContext false
        }

        // With no other filters, only the main checks above apply.
        if (_otherFilters.isEmpty())
            return@withContext true

        // Verify Availability
        if (
            _otherFilters.contains(OpenVisitsFilter.AVAILABILITY) &&
            visitFilter.isAvailable == false
        )
            // Comparing with false lets a visit whose availability is null pass.
            return@withContext false

        //  verify is recommended
        if (
            _otherFilters.contains(OpenVisitsFilter.RECOMMENDED) &&
            !visitFilter.isRecommended
        )
            return@withContext false

        //  verify Is My Client
        if (
            _otherFilters.contains(OpenVisitsFilter.MY_CLIENT) &&
            !visitFilter.isMyClient
        )
            return@withContext false

        // Verify max distance
        val maxDistance =
            _otherFilters.filterIsInstance<OpenVisitsFilter.DISTANCE>().firstOrNull()
        // Only the first DISTANCE filter counts. The check is skipped when the limit is 0 or below
        // or the visit has no distance. The comparison is >=, so a visit exactly at the limit is
        // hidden; for a limit of 10, a visit at 10 is hidden and one at 9.9 is shown.
        if (maxDistance != null &&
            visitFilter.distance != null &&
            maxDistance.distance > 0
        ) {
            // For imperial units the visit's distance goes through toMiles before it is compared
            // with the limit; for metric it is used as it is.
            val distance = when (unitSystem) {
                UnitSystem.METRIC -> visitFilter.distance
                UnitSystem.IMPERIAL -> visitFilter.distance.toMiles()
            }
            if (distance >= maxDistance.distance)
                return@withContext false
        }
        return@withContext true
    }

    /**
     * Empties both sets, so contains returns false and shouldShowThisVisit returns true for every
     * visit until filters are added again.
     */
    fun clear() {
        _mainFilters.clear()
        _otherFilters.clear()
    }
}
