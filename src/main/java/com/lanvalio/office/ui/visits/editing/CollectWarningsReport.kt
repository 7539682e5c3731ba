/*
 * Updates the warnings display from each warnings report and, when a report counts zero warnings,
 * submits the visit automatically.
 */
package com.lanvalio.office.ui.visits.editing

import kotlinx.coroutines.flow.collectLatest

internal suspend fun VisitEditingFragment.collectWarningsReport() {
    visitEditingViewModel.warningsReportState.stateFlow.collectLatest { warningsReport ->
        when (warningsReport) {
            // A null report shows as zero warnings but never triggers a submit.
            null -> handleWarningsReport(0, false)
            else -> {
                val warningsCount = warningsReport.warningsCount
                val hasWarnings = warningsCount != 0
                handleWarningsReport(warningsCount, hasWarnings)
                // Without warnings the visit is submitted right away
                if (hasWarnings) return@collectLatest
                visitEditingViewModel.submit()
            }
        }
    }
}
