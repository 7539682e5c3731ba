/*
 * Maps VisitTypeGroup to and from its apiValue string for storage.
 */
package com.lanvalio.core.database.room.models.office.visit.editing

import com.selsano.core.model.office.consts.VisitTypeGroup

class VisitTypeGroupConverter {

  /**
   * Throws NoSuchElementException when no group's apiValue matches the string.
   */
  fun toVisitTypeGroup(value: String): VisitTypeGroup = VisitTypeGroup.entries.first { it.apiValue == value }

  fun fromVisitTypeGroup(visitTypeGroup: VisitTypeGroup): String = visitTypeGroup.apiValue
}
