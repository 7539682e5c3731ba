/*
 * Maps EVVDateTimeEntity to EVVTimeWithStatusModel, keeping the timestamp and matching the
 * upper-cased statusColor to an EVVColorStatus name, with UNKNOWN when the config or a match is
 * missing.
 */
@file:JvmName("EVVDateTimeEntityKt")

package com.lanvalio.core.database.room.models.office

import com.selsano.core.model.office.data.schedule.EVVColorStatus
import com.selsano.core.model.office.data.schedule.EVVTimeWithStatusModel

fun EVVDateTimeEntity.asExternalModel() = EVVTimeWithStatusModel(
  dateTime = utcOffsetDateTime,
  status = EVVColorStatus.entries
    .find { it.name == configEntity?.statusColor?.uppercase() }
    ?: EVVColorStatus.UNKNOWN
)
