package com.lanvalio.core.data.repository.office.schedule.evv

import com.selsano.core.model.office.data.schedule.evv.EVVReasonModel
import com.lanvalio.core.database.room.models.office.evv.asExternalModel

suspend fun EVVRepository.getEVVReasonsResult(visitId: String): Result<List<EVVReasonModel>> {
    // If visitId is temporary, we need to use the real visitId for API call
    // but cache with the original visitId
    val realVisitId = if (visitId.startsWith("temp_visit_id_")) {
        // For example, "temp_visit_id_123" becomes "123" for the API call.
        visitId.removePrefix("temp_visit_id_")
    } else {
        visitId
    }

    // Try to fetch from network with the real visitId
    val result = networkService.makeSuspendableNetworkRequest {
        fetchEVVReasonsResponse(realVisitId)
    }.fold(
        onSuccess = { it },
        onFailure = { null }
    )

    // Cache the result using the original visitId (which may be temporary)
    val reasonEntities = result?.map { it.asEntity() }
        ?: return Result.failure(Exception("Failed to fetch EVV reasons"))
    // An empty list is still cached; only a failed request skips this write.
    evvLocalDataSource.insertReasons(visitId, reasonEntities)

    return Result.success(reasonEntities.map { it.asExternalModel() })
}
