/*
 * Groups six warning reports and a list of formatted warnings, and totals them in warningsCount.
 * Parceling calls each nested report's writeToParcel in sequence. Creator reads them back with
 * parcelableCreator in the same sequence, followed by a size-prefixed list.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class WarningsReport(
  /**
   * ID of this warnings report.
   */
  @Json(name = "warningsReportId") val warningsReportId: String?,
  val overtimeReport: VisitWarningReportWithCg<OvertimeReportItem>,
  val payrollBalancesReport: VisitWarningReportWithCg<PayrollBalancesReportItem>,
  val authorizationHoursReport: VisitWarningReportWithClient,
  val scheduleConflictsReport: VisitWarningReportWithCg<ScheduleConflictReportItem>,
  val orphansReport: VisitWarningReportWithCg<OrphanReportItem>,
  val formattedWarnings: List<FormattedWarnings>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(warningsReportId)
    // Nested reports are written inline, without type markers, so Creator must read them in
    // exactly this order.
    overtimeReport.writeToParcel(dest, flags)
    payrollBalancesReport.writeToParcel(dest, flags)
    authorizationHoursReport.writeToParcel(dest, flags)
    scheduleConflictsReport.writeToParcel(dest, flags)
    orphansReport.writeToParcel(dest, flags)
    // The size goes first so Creator knows how many FormattedWarnings to read back.
    dest.writeInt(formattedWarnings.size)
    formattedWarnings.forEach { it.writeToParcel(dest, flags) }
  }

  /**
   * Each category counts differently: overtime counts items with a positive increase, payroll sums
   * balance items, authorization counts items with violations, conflicts sums both conflict lists,
   * and orphans counts items. Formatted warnings are always added. Example: overtime with
   * numCgsWithWarnings 2 and increases [1.5, 0.0], orphans with numCgsWithWarnings 0 and 3 items,
   * and 1 formatted warning gives 1 + 0 + 1 = 2.
   */
  val warningsCount: Int
    get() {
      var total = 0
      // A zero count on the report skips its items even when the list is non-empty.
      if (overtimeReport.numCgsWithWarnings != 0) {
        total += overtimeReport.reportItems.count{ it.totalOvertimeHoursIncrease > 0.0 }
      }
      if (payrollBalancesReport.numCgsWithWarnings != 0) {
        total += payrollBalancesReport.reportItems.sumOf { it.payrollBalanceItems.size }
      }
      if (authorizationHoursReport.numClientsWithWarnings != 0) {
        total += authorizationHoursReport.reportItems.count { it.violations.isNotEmpty() }
      }
      if (scheduleConflictsReport.numCgsWithWarnings != 0) {
        total += scheduleConflictsReport.reportItems.sumOf { it.conflictingVisits.size + it.conflictingRecurringVisits.size }
      }
      if (orphansReport.numCgsWithWarnings != 0) {
        total += orphansReport.reportItems.size
      }
      total += formattedWarnings.size
      return total
    }

  class Creator : Parcelable.Creator<WarningsReport> {
    override fun createFromParcel(parcel: Parcel) = WarningsReport(
      parcel.readString(),
      parcelableCreator<VisitWarningReportWithCg<OvertimeReportItem>>().createFromParcel(parcel),
      parcelableCreator<VisitWarningReportWithCg<PayrollBalancesReportItem>>().createFromParcel(parcel),
      parcelableCreator<VisitWarningReportWithClient>().createFromParcel(parcel),
      parcelableCreator<VisitWarningReportWithCg<ScheduleConflictReportItem>>().createFromParcel(parcel),
      parcelableCreator<VisitWarningReportWithCg<OrphanReportItem>>().createFromParcel(parcel),
      with(ArrayList<FormattedWarnings>()) {
        // readInt is evaluated once, as the range bound, before any element is read. A negative
        // value yields an empty list.
        for (i in 0 until parcel.readInt()) {
          add(FormattedWarnings.CREATOR.createFromParcel(parcel))
        }
        this
      }
    )

    override fun newArray(size: Int) = arrayOfNulls<WarningsReport?>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<WarningsReport> = Creator()
  }
}
