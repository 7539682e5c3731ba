/*
 * Fetches EVV warnings for a visit from the backend. It builds the EVVApi client from the injected
 * NetworkService and sends each call through that service's request wrapper.
 */
package com.lanvalio.core.data.repository.office.schedule.evv

import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.EVVApi
import com.lanvalio.core.network.model.office.evv.EVVFormDataRequest
import com.lanvalio.core.network.model.office.evv.EVVWarningResponse

class EVVNetworkDataSource(
  private val networkService: NetworkService
) {
  /**
   * Built once at construction, so every call reuses this client.
   */
  private val api = networkService.create<EVVApi>(EVVApi::class.java)

  /**
   * Posts the visit's form data and returns the warnings, or a failure, inside a Result.
   */
  suspend fun getEVVWarnings(
    visitId: String,
    evvFormDataRequest: EVVFormDataRequest
  ): Result<List<EVVWarningResponse>> =
    networkService.makeSuspendableNetworkRequest { api.checkEVVWarnings(visitId, evvFormDataRequest) }
}
