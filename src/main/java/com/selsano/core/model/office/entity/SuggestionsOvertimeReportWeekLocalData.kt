package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonClass

/**
 * @see com.selsano.core.model.office.entity.SuggestionsOvertimeReportWeekLocalDataJsonAdapter
 */
@JsonClass(generateAdapter = true)
data class SuggestionsOvertimeReportWeekLocalData(
    val start: String,
    val end: String,
    val newHours: Double,
    val newOvertimeHours: Double,
    val originalHours: Double,
    val originalOvertimeHours: Double,
    val originalPayableAmount: Double,
    val newPayableAmount: Double,
    val overtimeHoursIncrease: Double,
    val overtimePayableAmountIncrease: Double,
)
