/*
 * Network failure kinds published on NetworkEventDispatcher's shared flow.
 */
package com.lanvalio.core.data

enum class NetworkEvent {
    TOKEN_INVALID,
    UNKNOWN_ERROR
}
