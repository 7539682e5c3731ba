/*
 * Contexts in which contacts are used; constants carry no extra data.
 */
package com.selsano.core.model.office.consts

enum class ContactsUsecase {
    CLIENT,
    CAREGIVER,
    LEAD,
    VISIT,
    OVM,
    CHAT,
    UNICOM,
    NOTE
}
