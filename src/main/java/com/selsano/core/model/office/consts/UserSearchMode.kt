/*
 * Modes for user search, identified by constant name only.
 */
package com.selsano.core.model.office.consts

enum class UserSearchMode {
    CLIENT,
    CAREGIVER,
    LEAD,
    REPORTER,
    RELATED_PROFILE
}
