package core.common

/**
 * NetworkEventDispatcher.dispatch401Event emits TOKEN_INVALID on networkErrorChannel.
 */
enum class NetworkEvent {

    /**
     * The network token is invalid.
     * Occurs when HTTP code 401 is received.
     */
    TOKEN_INVALID,

    /**
     * An unknown error.
     */
    UNKNOWN_ERROR

}
