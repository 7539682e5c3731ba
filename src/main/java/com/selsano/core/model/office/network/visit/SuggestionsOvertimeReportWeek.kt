/*
 * Holds one week of an overtime report for suggestions, as decoded from JSON. Start and end are
 * text, and it carries original versus new hours, overtime hours and payable amounts, with the
 * increases supplied rather than computed.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.entity.SuggestionsOvertimeReportWeekLocalData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionsOvertimeReportWeek(
    val start: String,
    val end: String,
    val newHours: Double,
    val newOvertimeHours: Double,
    val originalHours: Double,
    val originalOvertimeHours: Double,
    val originalPayableAmount: Double,
    val newPayableAmount: Double,
    val overtimeHoursIncrease: Double,
    val overtimePayableAmountIncrease: Double
)
{
   fun toLocalEntity(): SuggestionsOvertimeReportWeekLocalData {


      // Copies all ten fields unchanged: start and end stay unparsed strings, and no increase is
      // recomputed.
      return  SuggestionsOvertimeReportWeekLocalData(
            start = this.start,
            end = this.end,
            newHours = this.newHours,
            newOvertimeHours = this.newOvertimeHours,
            originalHours = this.originalHours,
            originalOvertimeHours = this.originalOvertimeHours,
            originalPayableAmount = this.originalPayableAmount,
            newPayableAmount = this.newPayableAmount,
            overtimeHoursIncrease = this.overtimeHoursIncrease,
            overtimePayableAmountIncrease = this.overtimePayableAmountIncrease,
        )
    }
}
