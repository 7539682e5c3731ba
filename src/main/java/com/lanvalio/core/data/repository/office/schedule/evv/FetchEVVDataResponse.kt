/*
 * Fetches a visit's EVV data from the API as a raw, unchecked Retrofit response.
 */
package com.lanvalio.core.data.repository.office.schedule.evv

import com.lanvalio.core.network.model.office.evv.EVVDataResponse

import retrofit2.Response

private suspend fun EVVRepository.fetchEVVDataResponse(visitId: String): Response<EVVDataResponse> {
    return evvApi.getEVVData(visitId = visitId)
}
