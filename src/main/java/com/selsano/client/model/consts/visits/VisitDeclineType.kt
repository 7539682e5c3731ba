/*
 * Lists the reasons a visit can be declined, including a catch-all OTHER.
 */
package com.selsano.client.model.consts.visits

enum class VisitDeclineType {
    UNAVAILABLE,
    LOCATION_TOO_FAR,
    INCOMPATIBLE_CLIENT,
    OTHER,
}
