package com.selsano.core.model.shared.network.chat

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * Only message goes through the JSON adapter. The three lists start empty and are never filled
 * from JSON.
 */
class ChatLinkMessage {
    var message: String = ""
    val ids = ArrayList<String>()
    val types = ArrayList<String>()
    val texts = ArrayList<String>()
}
