/*
 * Models the detail entries shown for an agenda, one subclass per kind: task, report, photo update
 * and event.
 */
package com.selsano.family.model.local.data.agenda

import androidx.annotation.DrawableRes

sealed class AgendaDetailsUiDto {
  data class Task(val label: String, val isCompleted: Boolean, val description: String?) :
    AgendaDetailsUiDto()

  /**
   * A report's description holds its nested tasks rather than text; null means none were given.
   */
  data class Report(
    val label: String,
    val isCompleted: Boolean,
    val description: List<Task>?
  ) : AgendaDetailsUiDto()

  data class PhotoUpdate(
    val label: String,
    val description: String?,
    val imagePath: String?
  ) : AgendaDetailsUiDto()

  data class Event(
    val label: String,
    val description: String?,
    @DrawableRes val iconRes: Int,
    val iconPath: String?
  ) : AgendaDetailsUiDto()
}
