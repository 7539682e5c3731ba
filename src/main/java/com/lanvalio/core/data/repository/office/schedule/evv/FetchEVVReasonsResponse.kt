/*
 * Fetches a visit's EVV reasons as a raw Retrofit response, given an id without the temporary
 * prefix.
 */
package com.lanvalio.core.data.repository.office.schedule.evv

import com.selsano.core.model.office.network.visit.EVVReason

import retrofit2.Response

internal suspend fun EVVRepository.fetchEVVReasonsResponse(realVisitId: String): Response<List<EVVReason>> {
    return evvApi.getEVVReasons(visitId = realVisitId)
}
