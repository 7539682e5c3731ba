/*
 * Holds one caregiver visit as a mutable record: its time window, progress state and client, plus
 * flags for which signatures the visit requires and which it already has.
 */
package com.selsano.core.model.caregiver.entity.visit

import com.selsano.core.model.caregiver.consts.visit.VisitProgressState
import java.time.OffsetDateTime

data class CaregiverVisitEntity (
    var id: String,
    var contents: String,
    var startDate: OffsetDateTime,
    var endDate: OffsetDateTime,
    var progressStatus: VisitProgressState,
    var clientId: String,
    var requiresClientSignature: Boolean,
    var requiresCaregiverSignature: Boolean,
    var hasClientSignature: Boolean,
    var hasCaregiverSignature: Boolean
)
