/*
 * Shared shape of an administration record: fixed id and readOnly flag, editable date, time and
 * comments.
 */
package com.lanvalio.features.mar.model.dto.data

import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID

sealed interface AdministrationDto {
    val id: UUID
    var administeredDate: LocalDate?
    var administeredTime: LocalTime?
    var comments: String?
    val readOnly: Boolean
}
