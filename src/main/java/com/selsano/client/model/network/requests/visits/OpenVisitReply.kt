package com.selsano.client.model.network.requests.visits

import com.selsano.client.model.consts.visits.OpenVisitReplyType
import com.selsano.client.model.network.responses.visits.DeclineReason
import com.squareup.moshi.JsonClass

/**
 * id and value are required; shifts and declineReason may be left out of the JSON and then default
 * to null.
 */
@JsonClass(generateAdapter = true)
data class OpenVisitReply(
    /**
     * The ID of the open visit.
     */
    val id: String,
    /**
     * The reply status to the visit.
     */
    val value: OpenVisitReplyType,
    /**
     * The shifts of the open visit.
     */
    val shifts: List<String>? = null,
    /**
     * Decline reason for the open visit.
     */
    val declineReason: DeclineReason? = null,

    )
