/*
 * A closed set of comment-list items: four message shapes, a date marker, and two field-less
 * markers. Because the class is sealed, a `when` over CommentUiDto can be exhaustive.
 */
package com.lanvalio.office.model.dto.notes

import java.time.LocalDate
import java.time.LocalTime

sealed class CommentUiDto {

    /**
     * Unlike the Single and Top variants, this one has no name or avatar. Its fields match
     * BottomCommentDataDto's.
     */
    data class MiddleCommentDataDto(
        val id: String,
        val text: String,
        val isMine: Boolean,
        val time: LocalTime,
    ): CommentUiDto()

    data class BottomCommentDataDto(
        val id: String,
        val text: String,
        val isMine: Boolean,
        val time: LocalTime,
    ): CommentUiDto()

    /**
     * avatarUrl defaults to null, so callers may leave it out; name must always be given.
     */
    data class SingleCommentDataDto(
        val id: String,
        val name: String,
        val text: String,
        val avatarUrl: String? = null,
        val isMine: Boolean,
        val time: LocalTime,
    ): CommentUiDto()

    data class TopCommentDataDto(
        val id: String,
        val name: String,
        val text: String,
        val avatarUrl: String? = null,
        val isMine: Boolean,
        val time: LocalTime,
    ): CommentUiDto()

    /**
     * isToday is stored next to date rather than derived from it, so its value is whatever the
     * creator passed.
     */
    data class CommentDateDto(
        val date: LocalDate,
        val isToday: Boolean,
    ): CommentUiDto()

    /**
     * A singleton with no fields. Being a data object, it gets a readable toString and equality by
     * identity.
     */
    data object CommentUnreadDto: CommentUiDto()

    data object CommentEmptyDto: CommentUiDto()
}
