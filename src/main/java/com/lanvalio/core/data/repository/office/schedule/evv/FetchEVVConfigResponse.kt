/*
 * Fetches a visit's EVV config from the API, returning the raw Retrofit response without checking
 * it.
 */
package com.lanvalio.core.data.repository.office.schedule.evv

import com.selsano.core.model.office.network.visit.EVVConfigResponse

import retrofit2.Response

private suspend fun EVVRepository.fetchEVVConfigResponse(visitId: String): Response<EVVConfigResponse> {
    return evvApi.getEVVConfig(visitId = visitId)
}
