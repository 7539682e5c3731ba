/*
 * Models agenda list rows as a booking, a person or an action; an action takes its icon and label
 * from its ActionTypes value.
 */
package com.selsano.family.model.local.data.agenda

import com.selsano.family.model.consts.ActionTypes

sealed class AgendaItemViewDto {

  data class Booking(
    val label: String,
    val descriptionIcon: DescriptionIcon,
  ) : AgendaItemViewDto()

  data class Person(
    val firstName: String,
    val lastName: String,
    val descriptionIcon: DescriptionIcon,
  ) : AgendaItemViewDto()

  data class Action(
    val actionType: ActionTypes,
    val imagePath: String?,
    val description: String?,
  ) : AgendaItemViewDto()

}
