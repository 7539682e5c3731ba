/*
 * Submits EVV form changes for a visit, returning the raw Retrofit response whose body is EVV
 * data; its status is left for the caller to check.
 */
package com.lanvalio.core.data.repository.office.schedule.evv

import com.lanvalio.core.network.model.office.evv.EVVDataResponse
import com.lanvalio.core.network.model.office.evv.EVVFormDataRequest

import retrofit2.Response

internal suspend fun EVVRepository.submitEVVChangesResponse(
    visitId: String,
    requestBody: EVVFormDataRequest
): Response<EVVDataResponse> {
    return evvApi.updateEVVData(visitId, requestBody)
}
