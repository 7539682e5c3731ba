/*
 * Tells whether a visit is being edited for a client or a caregiver.
 */
package com.lanvalio.office.model.consts.visits

enum class VisitEditingUserType {
    CLIENT,
    CAREGIVER,
}
