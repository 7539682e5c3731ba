/*
 * Creates, fetches, updates and cancels two kinds of caregiver request, temporary unavailability
 * and paid time, through PTOApi. Each suspend method passes one API call to
 * networkService.makeSuspendableNetworkRequest and returns its Result, typed to the matching list
 * item model. The only shared state is the api instance, and no method depends on another having
 * run first.
 */
package com.lanvalio.core.data.repository.caregiver.pto

import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.caregiver.PTOApi
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeCreateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeListItem
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeUpdateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityCreateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityListItem
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityUpdateRequestBody

class PTOEditingNetworkDataSource(private val networkService: NetworkService) {

    companion object {
        private val TAG = "PTOEditingNetworkDataSource"
    }

    /**
     * Built once, when the instance is constructed, from the same networkService that later runs
     * every call.
     */
    private val api = networkService.create(PTOApi::class.java)

    /**
     * Sends the new temporary unavailability body and returns the item that the API call gives
     * back.
     */
    suspend fun createTempUnavailabilityRequest(createRequestBody: TempUnavailabilityCreateRequestBody) : Result<TempUnavailabilityListItem> {
        return networkService.makeSuspendableNetworkRequest {
            api.createTempUnavailabilityRequest(createRequestBody)
        }

    }

    suspend fun createPaidTimeRequest(paidTimeRequest: PaidTimeCreateRequestBody) : Result<PaidTimeListItem> {
        return networkService.makeSuspendableNetworkRequest {
            api.createPaidTimeRequest(paidTimeRequest)
        }
    }

    /**
     * Looks up one temporary unavailability request by its id string, which is passed through
     * without checks.
     */
    suspend fun getTempUnavailabilityRequest(requestId:String): Result<TempUnavailabilityListItem> {
        return networkService.makeSuspendableNetworkRequest {
            api.getTempUnavailabilityRequestById(requestId)
        }
    }

    suspend fun getPaidTimeRequest(requestId:String): Result<PaidTimeListItem> {
        return networkService.makeSuspendableNetworkRequest {
            api.getPaidTimeRequestById(requestId)
        }
    }

    /**
     * The id and the update body go to the API in that order, and the result holds the updated
     * item.
     */
    suspend fun updateTempUnavailabilityRequest(requestId:String,updateBody:TempUnavailabilityUpdateRequestBody): Result<TempUnavailabilityListItem> {
        return networkService.makeSuspendableNetworkRequest {
            api.updateTempUnavailabilityRequest(requestId,updateBody)
        }
    }

    suspend fun updatePaidTimeRequest(requestId:String,updateBody:PaidTimeUpdateRequestBody): Result<PaidTimeListItem> {
        return networkService.makeSuspendableNetworkRequest {
            api.updatePaidTimeRequest(requestId,updateBody)
        }
    }

    /**
     * Cancels a paid time request through cancelPayRequest and returns a paid time item, not a
     * bare status.
     */
    suspend fun cancelPayRequest(requestId:String): Result<PaidTimeListItem> {
        return networkService.makeSuspendableNetworkRequest {
            api.cancelPayRequest(requestId)
        }
    }

    suspend fun cancelTempUnavailabilityRequest(requestId:String): Result<TempUnavailabilityListItem> {
        return networkService.makeSuspendableNetworkRequest {
            api.cancelTempUnavailabilityRequest(requestId)
        }
    }

}
