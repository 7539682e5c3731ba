/*
 * Checks the rows that PayrollBalancesWarningUIFactory and OvertimeWarningUiFactory build from
 * report items. For a payroll balance, the row shows the current balance and the difference
 * between the proposed and current hours, and an item without proposed hours is dropped. For
 * overtime, an item with zero hours is skipped, and the cost is shown only when the permissions
 * object grants it; null permissions hide it.
 */
package com.lanvalio.office.ui.visits.warnings

import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.selsano.core.model.office.network.visit.warnings.OvertimeReportItem
import com.selsano.core.model.office.network.visit.warnings.PayrollBalanceItem
import com.selsano.core.model.office.network.visit.warnings.PayrollBalanceType
import com.selsano.core.model.office.network.visit.warnings.PayrollBalanceTypeData
import com.selsano.core.model.office.network.visit.warnings.PayrollBalancesReportItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The warnings report rows the office approves before saving a visit: payroll balances and
 * overtime, as their factories build them from the backend's report.
 */
class WarningsReportFactoriesTest {

    /**
     * allowExceeding is carried inside the balance type's data; isBlocking is false for every
     * fixture.
     */
    private fun balance(proposed: Double?, current: Double?, allowExceeding: Boolean) = PayrollBalanceItem(
        proposedTotalScheduledToBePaidHours = proposed,
        currentBalanceHours = current,
        payrollBalanceType = PayrollBalanceType("PTO", PayrollBalanceTypeData(allowExceeding)),
        isBlocking = false,
    )

    @Test
    fun payrollBalanceRowCarriesTheBalanceAndTheChangeAndDropsIncompleteItems() {
        // The second balance has no proposed hours, so only one row comes out.
        val rows = PayrollBalancesWarningUIFactory().createReport(
            listOf(
                PayrollBalancesReportItem(
                    cgfn = "Ann",
                    cgln = null,
                    payrollBalanceItems = listOf(balance(10.0, 8.0, false), balance(null, 8.0, true)),
                )
            )
        )

        assertEquals(1, rows.size)
        val row = rows.single() as WarningsReportDto.PayrollBalances
        // The missing last name shows as "?".
        assertEquals("Ann ?", row.cgName)
        assertEquals("PTO", row.type)
        assertEquals(8.0, row.originalLimit, 0.0)
        // Proposed 10.0 minus the current 8.0 gives a 2.0 hour change.
        assertEquals(2.0, row.proposedChangeHours, 0.0)
        // Not allowed to be exceeded: the report opens the payroll dialog for this row.
        assertFalse(row.allowPayrollBalancesToBeExceeded)
        // Rows start unapproved.
        assertFalse(row.isApproved)
    }

    @Test
    fun overtimeRowShowsCostOnlyWithTheRatePermissionAndSkipsZeroIncrease() {
        val items = listOf(
            OvertimeReportItem("Bo", "Li", 0.0, 0.0, 1),
            OvertimeReportItem("Bo", "Li", 3.5, 70.0, 2),
        )

        // Permissions with a true second field show the cost; the null permissions on the next
        // line hide it.
        val withRates = OvertimeWarningUiFactory(AdminPermissionsResponse(null, true, null)).createReport(items)
        val withoutPermissions = OvertimeWarningUiFactory(null).createReport(items)

        val row = withRates.single() as WarningsReportDto.Overtime
        assertEquals(3.5, row.hours, 0.0)
        // The week count 2 is shown as the text "2".
        assertEquals("2", row.weeks)
        assertEquals(70.0, row.cost, 0.0)
        assertEquals("Bo Li", row.cgName)
        assertTrue(row.showCost)
        assertFalse((withoutPermissions.single() as WarningsReportDto.Overtime).showCost)
    }
}
