/*
 * Five user kinds: those of LocalUserType plus admin and family member.
 */
package com.selsano.core.model.office.consts

enum class NetworkUserType {
    CAREGIVER,
    CLIENT,
    LEAD,
    ADMIN,
    FAMILY_MEMBER
}
