/*
 * Three user kinds, without the admin and family member found in NetworkUserType.
 */
package com.selsano.core.model.office.consts

enum class LocalUserType {
    CLIENT,
    CAREGIVER,
    LEAD
}
