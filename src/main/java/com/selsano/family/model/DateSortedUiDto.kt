/*
 * Gives each UI item one calendar date, which NearestDateFinder compares against today.
 */
package com.selsano.family.model

import java.time.LocalDate

interface DateSortedUiDto {
  val itemDate: LocalDate
}
