/*
 * Chat constants: a local broadcast action name and the room ID prefixes that screens match
 * against.
 */
package com.lanvalio.features.chat.model.consts

const val BROADCAST_NEW_CHAT_MESSAGE: String = "NEW_CHAT_MESSAGE"

const val userRoomIdPrefix = "userv2-"

const val legacyUserRoomIdPrefix = "user-"

const val directMessageRoomIdPrefix = "dm-"

const val circleOfCareRoomIdPrefix = "coc-"
