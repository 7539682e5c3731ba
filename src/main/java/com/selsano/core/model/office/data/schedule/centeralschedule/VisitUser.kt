/*
 * Pairs a user id with its display name; data-class equality compares both fields.
 */
package com.selsano.core.model.office.data.schedule.centeralschedule

data class VisitUser(
    val id: String,
    val displayName: String
)
