/*
 * Models the EVV configuration payload: a flag for whether edits need a reason, plus two lists of
 * reasons. It maps this payload to EVVConfigModel by converting each reason.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.data.schedule.evv.EVVConfigModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVConfigResponse(
    @Json(name = "editRequiresReason") val editRequiresReason: Boolean,
    @Json(name = "editReasons") val editReasons: List<EVVReason>,
    @Json(name = "unverifiedTimeReasons") val unverifiedTimeReasons: List<EVVReason>
) {
    /**
     * The extension is declared inside the companion, so outside callers import it as
     * EVVConfigResponse.Companion.asExternalModel; map keeps the order of each list.
     */
    companion object {
        // Convert the network response to the external model
        fun EVVConfigResponse.asExternalModel() = EVVConfigModel(
            editRequiresReason = editRequiresReason,
            editReasons = editReasons.map { it.asExternalModel() },
            unverifiedTimeReasons = unverifiedTimeReasons.map { it.asExternalModel() }
        )
    }
}
