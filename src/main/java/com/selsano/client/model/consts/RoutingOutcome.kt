/*
 * Lists four destinations a routing decision can pick: auth or one of three apps.
 */
package com.selsano.client.model.consts

enum class RoutingOutcome {
    AUTH,
    CAREGIVER_APP,
    FAMILY_APP,
    OFFICE_APP,
}
