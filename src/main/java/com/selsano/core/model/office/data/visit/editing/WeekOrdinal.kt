/*
 * Four week positions: FIRST through THIRD, plus LAST as its own value.
 */
package com.selsano.core.model.office.data.visit.editing

enum class WeekOrdinal { FIRST, SECOND, THIRD, LAST }
