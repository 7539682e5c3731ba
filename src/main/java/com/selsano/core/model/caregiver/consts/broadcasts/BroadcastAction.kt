/*
 * Records whether a broadcast was completed or dismissed by the user.
 */
package com.selsano.core.model.caregiver.consts.broadcasts

enum class BroadcastAction {
    COMPLETED,
    DISMISSED
}
