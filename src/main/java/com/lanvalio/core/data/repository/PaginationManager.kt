package com.lanvalio.core.data.repository

import com.selsano.core.model.consts.PageScrollDirection
import core.common.logger.appLogger
import java.time.YearMonth

internal class PaginationManager {
    private val loadedDates = mutableListOf<YearMonth>()

    fun addLoadedMonth(
        loadedDate: YearMonth,
    ) {
        loadedDates += loadedDate
        // Keeps the list ascending so first() is the earliest and last() the latest loaded month,
        // which the other methods rely on. Duplicates are not filtered out.
        loadedDates.sort()
    }

    fun isMonthLoaded(date: YearMonth) = loadedDates.contains(date)

    fun getMonthToLoad(scrollDirection: PageScrollDirection): YearMonth {
        // With nothing loaded, paging starts at the current month in either direction.
        if (loadedDates.isEmpty()) {
            return YearMonth.now()
        }

        val desirableMonth = when (scrollDirection) {
            // For example, with March to May loaded, UPWARDS gives February and DOWNWARDS gives
            // June.
            PageScrollDirection.UPWARDS -> loadedDates.first().minusMonths(1)
            PageScrollDirection.DOWNWARDS -> loadedDates.last().plusMonths(1)
        }
        return YearMonth.of(desirableMonth.year, desirableMonth.month)
    }

    fun clearCache() {
        loadedDates.clear()
    }

    fun getScrollDirection(visitsMonth: YearMonth): PageScrollDirection? {
        if (loadedDates.isEmpty()) {
            // Since we have not loaded any visits yet, we don't need to scroll to the visits month
            return null
        }

        if (visitsMonth.isAfter(loadedDates.lastOrNull())) {
            // We need to scroll down to the visits month
            return PageScrollDirection.DOWNWARDS
        }

        if (visitsMonth.isBefore(loadedDates.firstOrNull())) {
            // We need to scroll up to the visits month
            return PageScrollDirection.UPWARDS
        }

        // This is reached when visitsMonth falls within the loaded range, bounds included.
        appLogger.e("PaginationManager", "getScrollDirection: visitsMonth is not before or after loaded months")
        return null
    }
}
