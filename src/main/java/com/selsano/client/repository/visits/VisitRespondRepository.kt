package com.selsano.client.repository.visits

import com.selsano.client.model.consts.visits.OpenVisitReplyType
import com.selsano.client.model.network.api.VisitApi
import com.selsano.client.model.network.requests.visits.OpenVisitReply
import com.selsano.client.model.network.responses.visits.DeclineReason
import com.selsano.client.model.network.responses.visits.VisitRecurrence
import com.lanvalio.core.network.NetworkService
import javax.inject.Inject

/**
 * Both apply and decline go through sendReply. A decline always passes null applied shifts, and an
 * apply with no recurrences sends null replyData.
 */
class VisitRespondRepository @Inject constructor(private val networkService: NetworkService) {

    private val visitApi = networkService.create(VisitApi::class.java)

    /**
     * @param jobId The Id of the job that is being applied to
     * @param visitRecurrences The list of the recurrences of the selected visit that the caregiver is applying for
     */
    suspend fun applyForVisit(jobId: String, visitRecurrences: List<VisitRecurrence>?): Result<Unit> =
        sendReply(
            OpenVisitReply(
                id = jobId,
                value = OpenVisitReplyType.apply,
                shifts = visitRecurrences?.map { it.id }
            ),
            appliedShifts = visitRecurrences
        )

    /**
     * @param jobId The Id of the job that the caregiver is declining
     * @param declineReason The reason the caregiver is declining the job
     */
    suspend fun declineVisit(jobId: String, declineReason: DeclineReason?): Result<Unit> =
        sendReply(
            OpenVisitReply(
                id = jobId,
                value = OpenVisitReplyType.decline,
                declineReason = declineReason
            )
        )

    /**
     * @param reply Information about whether the caregiver is applying or declining the visit
     * @param appliedShifts If the caregiver is applying for one or more recurrences within the visit, then includes a list of these
     */
    private suspend fun sendReply(reply: OpenVisitReply, appliedShifts: List<VisitRecurrence>? = null) =
        networkService
            .makeSuspendableNetworkRequest {
                // onSuccess returns this Result unchanged, so callers see the same success or
                // failure and the cache step only adds a side effect.
                visitApi.respondToOpenVisit(reply)
            }
            .onSuccess {
                // Runs only after the server accepts the reply. A failed request leaves
                // VisitsCache as it was.
                VisitsCache.updateVisits(reply, appliedShifts)
            }
}
