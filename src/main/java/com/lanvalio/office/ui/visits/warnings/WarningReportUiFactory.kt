/*
 * Assembles the full list of warning entries for a warnings report by running each section through
 * its own factory and concatenating the results. The factories are created once per instance, and
 * only the overtime factory receives the admin permissions. The list order is fixed: overtime,
 * authorization limits, schedule conflicts, payroll balances, variant visits, then formatted
 * warnings.
 */
package com.lanvalio.office.ui.visits.warnings

import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.selsano.core.model.office.network.visit.warnings.WarningsReport
import com.lanvalio.office.model.consts.visits.VariantVisitState
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WarningReportUiFactory(adminPermissionsResponse: AdminPermissionsResponse?) {
    private val overtimeReportFactory = OvertimeWarningUiFactory(adminPermissionsResponse)
    private val authorizationWarningUiFactory = AuthorizationLimitWarningUiFactory()
    private val visitConflictsWarningUiFactory = VisitConflictsWarningUiFactory()
    private val payrollBalancesWarningUIFactory = PayrollBalancesWarningUIFactory()
    private val variantVisitsWarningUIFactory = VariantVisitsWarningUIFactory()
    private val formattedWarningsUiFactory = FormattedWarningsUiFactory()

    /**
     * Suspends while the mapping runs on the IO dispatcher and returns a new mutable list on each
     * call. variantVisitStates is used only for the variant visit section.
     */
    suspend fun createReportUi(
        warningReportResponse: WarningsReport,
        variantVisitStates: Map<String, VariantVisitState>
    ): ArrayList<WarningsReportDto> {
        // Build the report on the IO dispatcher
        return withContext(Dispatchers.IO) {
            val reportDtoList = ArrayList<WarningsReportDto>()
            // Each of the first four sections is skipped when its warning count is 0, even if its
            // reportItems list is non-empty. Any nonzero count, negative included, gets its items
            // processed.
            if (warningReportResponse.overtimeReport.numCgsWithWarnings != 0) {
                reportDtoList.addAll(
                    overtimeReportFactory.createReport(warningReportResponse.overtimeReport.reportItems)
                )
            }
            if (warningReportResponse.authorizationHoursReport.numClientsWithWarnings != 0) {
                reportDtoList.addAll(
                    authorizationWarningUiFactory.createReport(warningReportResponse.authorizationHoursReport.reportItems)
                )
            }
            if (warningReportResponse.scheduleConflictsReport.numCgsWithWarnings != 0) {
                reportDtoList.addAll(
                    visitConflictsWarningUiFactory.createReport(warningReportResponse.scheduleConflictsReport.reportItems)
                )
            }

            if (warningReportResponse.payrollBalancesReport.numCgsWithWarnings != 0) {
                reportDtoList.addAll(
                    payrollBalancesWarningUIFactory.createReport(warningReportResponse.payrollBalancesReport.reportItems)
                )
            }

            // Variant visits and formatted warnings have no count check, so their entries are
            // added whenever their lists contain items.
            reportDtoList.addAll(
                variantVisitsWarningUIFactory.createReportWithStates(
                    warningReportResponse.orphansReport.reportItems,
                    variantVisitStates
                )
            )

            reportDtoList.addAll(formattedWarningsUiFactory.createReport(warningReportResponse.formattedWarnings))

            reportDtoList
        }
    }
}
