package com.selsano.core.model.consts.user

/**
 * The side of the app a user is routed to. apiKey is the role string the server sends, matched
 * ignoring case.
 */
enum class UserRole(val apiKey: String) {
    CAREGIVER("caregiver"),
    FAMILY("family"),
    OFFICE("office"),
}
