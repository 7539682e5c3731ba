/*
 * A plain set of contact kinds with no attached data; declaration order fixes each ordinal.
 */
package com.lanvalio.office.model.consts.contacts

enum class ContactType {
    CLIENT,
    CAREGIVER,
    LEAD,
    FAMILY_MEMBER,
    ADMIN,
    OTHER
}
