/*
 * Sends the visit editing flow's requests through the visits API, with each call wrapped in the
 * network service's suspendable request helper. The API is created once from the injected service
 * and shared by every method. Warning reports put one upsert body into the list slot that matches
 * the recurrence type and whether the visit is new or edited. Submission chooses between create
 * and edit by whether a visit id is given.
 */
package com.lanvalio.office.repository.visits.edit

import com.selsano.core.model.office.network.request.CancelVisitRequestBody
import com.selsano.core.model.office.network.request.DurationFormRequestBody
import com.selsano.core.model.office.network.request.DurationRequestBody
import com.selsano.core.model.office.network.visit.warnings.WarningsReport
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.VisitsApi
import com.lanvalio.core.network.model.office.visit.editing.VisitUpsertRequestBody
import com.lanvalio.core.network.model.office.visit.editing.WarningsReportRequest
import com.lanvalio.office.model.consts.visits.VisitRecurringType

class VisitEditingNetworkDataSource(private val networkService: NetworkService) {
    internal val api: VisitsApi = networkService.create(VisitsApi::class.java)

    suspend fun getSingleVisit(visitId: String) =
        networkService.makeSuspendableNetworkRequest { api.getSingleVisit(visitId) }

    suspend fun getWarningsReport(
        upsertRequest: VisitUpsertRequestBody,
        visitRecurringType: VisitRecurringType,
        isCreateVisit: Boolean
    ): Result<WarningsReport> {
        // The same one-element list is used in each branch, and for a given flag only one of the
        // two list arguments gets it while the other gets null.
        val singleElementList = arrayListOf(upsertRequest)
        // For example, SINGLE with isCreateVisit true gives newVisits = [body] and changedVisits =
        // null, while MULTI with isCreateVisit false gives changedRecurringVisits = [body] and
        // newRecurringVisits = null.
        val reportRequest = when (visitRecurringType) {
            VisitRecurringType.SINGLE ->
                WarningsReportRequest(
                    changedVisits = if (isCreateVisit) null else singleElementList,
                    newVisits = if (isCreateVisit) singleElementList else null
                )
            VisitRecurringType.MULTI ->
                WarningsReportRequest(
                    newRecurringVisits = if (isCreateVisit) singleElementList else null,
                    changedRecurringVisits = if (isCreateVisit) null else singleElementList
                )
        }

        return networkService.makeSuspendableNetworkRequest { api.getWarningsReport(reportRequest) }
    }

    suspend fun submitVisit(visitId: String?, upsertRequest: VisitUpsertRequestBody) =
        networkService.makeSuspendableNetworkRequest {
            // Only a null id creates a visit; any non-null id, even an empty string, is sent to
            // edit.
            when {
                visitId == null -> api.createVisit(upsertRequest)
                else -> api.editVisit(visitId, upsertRequest)
            }
        }

    suspend fun cancelVisit(visitId: String, body: CancelVisitRequestBody) =
        networkService.makeSuspendableNetworkRequest { api.cancelVisit(visitId, body) }

    suspend fun getDurationReport(upsertRequest: DurationRequestBody) =
        networkService.makeSuspendableNetworkRequest { api.getDurationReport(upsertRequest) }

    suspend fun getDurationReportV1(upsertRequest: DurationFormRequestBody) =
        networkService.makeSuspendableNetworkRequest { api.getDurationReportV1(upsertRequest) }

    suspend fun getVisitRestoreEditState(visitId: String) =
        networkService.makeSuspendableNetworkRequest { api.getVisitRestoreEditState(visitId) }
}
