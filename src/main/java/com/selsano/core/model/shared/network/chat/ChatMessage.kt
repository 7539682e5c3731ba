/*
 * Models one chat line with its text, send time in milliseconds, direction and sender name, plus
 * sending and failure flags kept outside the constructor. Equality and hashing use text, timestamp
 * and username, ordering uses timestamp alone, and a display string is built from the timestamp.
 */
package com.selsano.core.model.shared.network.chat

import android.text.format.DateFormat

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class ChatMessage(var message: String?, val timestamp: Long, var type: Type?, val username: String) :
    Comparable<Any> {

    /**
     * Not a constructor parameter, so the JSON adapter sets it after building the object; it
     * starts false.
     */
    var isFailed = false

    var isSending = false

    fun getFormattedTime(): String {
        val now = System.currentTimeMillis()
        // 24 * 60 * 60 * 1000 = 86,400,000 ms; a message 3 hours old shows only the time, one 2
        // days old also shows day and month; a future timestamp gives a negative difference and
        // the short form.
        return if (now - timestamp < 24 * 60 * 60 * 1000)  // Last 24 hours
            DateFormat.format("hh:mm a", timestamp).toString() //08:00 AM
        else
            DateFormat.format("dd MMM - hh:mm a", timestamp)
                .toString() //01 Jan - 08:00 AM (date - hour)
    }

    enum class Type {
        SENT, RECEIVED
    }

    /**
     * type and both flags are ignored, so two messages differing only in direction or status are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false

        if (other === this)
            return true
        if (other !is ChatMessage)
            return false
        val otherMyClass = other

        return otherMyClass.message == message && otherMyClass.timestamp == this.timestamp && otherMyClass.username == this.username
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + username.hashCode()
        return result
    }

    override fun compareTo(another: Any): Int {
        // Only objects whose simple class name is ChatMessage are accepted; anything else throws
        // ClassCastException.
        if (another.javaClass.simpleName != "ChatMessage") {
            throw ClassCastException()
        }

        val anotherChat = another as ChatMessage

        // Ordering is by timestamp alone, so two different messages in the same millisecond
        // compare as 0 even when equals is false.
        if (this.timestamp < anotherChat.timestamp) {
            return -1
        }
        if (this.timestamp > anotherChat.timestamp) {
            return 1
        }
        return 0
    }

    override fun toString(): String {
        return "Message: $message\nTimestamp: $timestamp\nUsername: $username" +
                "\nFailed: $isFailed\n" +
                "Sending: $isSending"
    }
}
