/*
 * Flattens payroll balance report items into PayrollBalances warnings, one for each balance entry
 * whose proposed and current hours are both present, each labelled with the caregiver's name.
 * Entries missing either value are dropped, and an error is logged when such an entry is marked
 * blocking.
 */
package com.lanvalio.office.ui.visits.warnings

import com.selsano.core.model.office.network.visit.warnings.PayrollBalancesReportItem
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import core.common.logger.appLogger

internal class PayrollBalancesWarningUIFactory() : WarningUiFactory<PayrollBalancesReportItem> {
    private val TAG: String = "PayrollBalancesWarningUIFactory"
    override fun createReport(items: List<PayrollBalancesReportItem>): List<WarningsReportDto> {
        return items.flatMap { reportItem ->
            val caregiverName = "${reportItem.cgfn ?: "?"} ${reportItem.cgln ?: "?"}"

            // mapNotNull removes the null returned for incomplete entries, so one caregiver can
            // contribute anywhere from none to all of its balance entries.
            reportItem.payrollBalanceItems.mapNotNull { item ->
                val proposedTotalScheduledToBePaidHours = item.proposedTotalScheduledToBePaidHours
                val currentBalanceHours = item.currentBalanceHours
                if (proposedTotalScheduledToBePaidHours != null && currentBalanceHours != null) {

                    // This is the proposed paid hours minus the current balance, passed on as
                    // proposedChangeHours. For example, 45.0 proposed and 40.0 current gives 5.0.
                    val remainingHours = proposedTotalScheduledToBePaidHours - currentBalanceHours

                    WarningsReportDto.PayrollBalances(
                        cgName = caregiverName,
                        type = item.payrollBalanceType.text,
                        originalLimit = currentBalanceHours,
                        proposedChangeHours = remainingHours,
                        allowPayrollBalancesToBeExceeded = item.payrollBalanceType.data.allowPayrollBalancesToBeExceeded
                    )
                } else {
                    // The comparison is with true because isBlocking is nullable. Null or false
                    // skips the log, but the entry is dropped either way.
                    if (item.isBlocking == true){
                        appLogger.e(TAG, "a blocking payroll balance warning has been received with null important values.")
                    }
                    null
                }
            }
        }

    }
}
