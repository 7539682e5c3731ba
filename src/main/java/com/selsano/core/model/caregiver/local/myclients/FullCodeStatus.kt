package com.selsano.core.model.caregiver.local.myclients

/**
 * A client's full code directive. apiValue is the server's value, matched ignoring case.
 */
enum class FullCodeStatus(val apiValue: String) {
    YES("yes"),
    NO("no"),
    YES_NO_DOCUMENTATION("yes_no_documentation"),
}
