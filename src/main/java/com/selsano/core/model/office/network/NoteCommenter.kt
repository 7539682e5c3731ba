/*
 * Holds a comment author and builds a display name.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass

/**
 * The person who wrote the comment.
 */
@JsonClass(generateAdapter = true)
data class NoteCommenter(val userId: String, val firstName: String, val lastName: String) {
    fun getName(): String {
        // Blank parts become "?", so "Ann" with a blank last name gives "Ann ?".
        val fName = firstName.ifBlank { "?" }
        val lName = lastName.ifBlank { "?" }

        return "$fName $lName"
    }
}
