/*
 * Names three error categories. APIError itself stores its type as a plain String.
 */
package com.selsano.core.model.shared.network.error

enum class APIErrorType {
    FIELD,
    GENERAL,
    UNKNOWN
}
