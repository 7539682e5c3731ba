package com.lanvalio.office.ui.visits.warnings

import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto

/**
 * Transforms backend models into UI-friendly report models for rendering warnings.
 */
interface WarningUiFactory<T> {
    /**
     * Implementations may return fewer or more entries than the items given.
     */
    fun createReport(items : List<T>): List<WarningsReportDto>
}
