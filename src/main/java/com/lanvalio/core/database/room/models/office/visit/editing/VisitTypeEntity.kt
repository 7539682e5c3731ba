/*
 * Holds one visit type: its id, display text and VisitTypeGroup.
 */
package com.lanvalio.core.database.room.models.office.visit.editing

import com.selsano.core.model.office.consts.VisitTypeGroup

data class VisitTypeEntity(
  val id: String,
  val text: String,
  val group: VisitTypeGroup,
)
