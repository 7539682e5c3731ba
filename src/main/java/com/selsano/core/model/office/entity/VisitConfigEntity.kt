/*
 * Holds the visit configuration read from JSON and turns it into VisitConfigModel. The companion
 * extension copies the reason-required flag and converts each edit reason, in list order, through
 * VisitEditReasonEntity.asExternalModel.
 */
package com.selsano.core.model.office.entity

import com.selsano.core.model.office.data.visit.VisitConfigModel
import com.selsano.core.model.office.data.visit.VisitEditReasonModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitConfigEntity(
    @Json(name = "editRequiresReason")
    val editRequiresReason: Boolean,
    @Json(name = "editReasons")
    val editReasons: List<VisitEditReasonEntity>
) {

    @JsonClass(generateAdapter = true)
    data class VisitEditReasonEntity(
        val id: String,
        val text: String
    ) {
        fun asExternalModel(): VisitEditReasonModel = VisitEditReasonModel(id, text)
    }

    companion object {
        /**
         * Being declared inside the companion, this extension is callable only where the companion
         * is in scope or this member is imported; an empty editReasons list maps to an empty list.
         */
        fun VisitConfigEntity.asExternalModel(): VisitConfigModel = VisitConfigModel(
            editRequiresReason = editRequiresReason,
            editReasons = editReasons.map { it.asExternalModel() },
        )
    }
}
