/*
 * Builds the flat row list for the comments screen from NoteComment objects. The comments are
 * sorted by creation time and grouped by calendar day in the given timezone. Each day gets a date
 * header followed by runs of consecutive comments from the same commenter. Each run becomes either
 * one Single row or a Top, Middle and Bottom sequence, and only the Single and Top rows carry the
 * name. sortByLatest orders both the days and the runs inside each day newest first.
 */
package com.lanvalio.office.ui.notes

import com.selsano.core.model.office.network.NoteComment
import com.lanvalio.office.model.dto.notes.CommentUiDto

import java.time.DateTimeException
import java.time.LocalDate
import java.time.ZoneId

/**
 * currentUserId is compared with each commenter's userId to set isMine.
 */
class CommentUiFactory(private val currentUserId: String?) {

    fun createCommentUiDtos(
        comments: List<NoteComment>?,
        timezoneId: String?,
        sortByLatest: Boolean
    ): List<CommentUiDto> {
        // Null or empty input gives one empty row, which the adapter shows as view type 5.
        if(comments.isNullOrEmpty()) {
            return listOf(CommentUiDto.CommentEmptyDto)
        }

        // An unknown or malformed zone ID throws DateTimeException and a null ID throws
        // NullPointerException. Both cases fall back to the device's zone.
        val zoneId = try {
            ZoneId.of(timezoneId)
        } catch (e: DateTimeException) {
            ZoneId.systemDefault()
        } catch (e: NullPointerException) {
            ZoneId.systemDefault()
        }

        // groupBy keeps the order in which keys first appear, so after this ascending sort the
        // days run oldest first and each day's comments stay in ascending order.
        val sortedComments = comments.sortedBy { it.createdDate }

        // toSortedMap(reverseOrder()) puts the newest date first.
        val groupedComments = if(sortByLatest) {
            sortedComments.groupBy{
                it.createdDate.atZoneSameInstant(zoneId).toLocalDate()
            }.toSortedMap(reverseOrder())
        } else {
            sortedComments.groupBy{
                it.createdDate.atZoneSameInstant(zoneId).toLocalDate()
            }
        }

        val dtos = mutableListOf<CommentUiDto>()

        for (entry in groupedComments) {
            val date = entry.key
            // Today is taken in the same zone that was used for grouping, so the header flag
            // matches the day buckets.
            val isToday = entry.key == LocalDate.now(zoneId)
            dtos.add(CommentUiDto.CommentDateDto(date, isToday))

            val commentList = if(sortByLatest) entry.value.reversed() else entry.value

            // Consecutive comments by the same commenter form one visual group
            var index = 0
            while(index <= commentList.lastIndex) {
                val topComment = commentList[index]
                // Takes the run of consecutive comments by the same userId. For example,
                // commenters A, A, B, A give the runs [A,A], [B] and [A], with index moving
                // 0→2→3→4.
                val subList = commentList.drop(index).takeWhile { it.commenter.userId == topComment.commenter.userId }
                index += subList.size

                // The run is put back into oldest-first order, so under sortByLatest only the runs
                // are newest first. For example, a day with A1, A2, B3 yields Single B3, then Top
                // A1, then Bottom A2.
                val comments = if(sortByLatest) subList.reversed() else subList
                for((i, comment) in comments.withIndex()) {
                    val displayName = comment.commenter.getName()
                    val isMyComment = comment.commenter.userId == currentUserId
                    val time = comment.createdDate.atZoneSameInstant(zoneId).toLocalTime()
                    // A run of one gives a Single row. A longer run gives Top first, Bottom last
                    // and Middle for everything between, so a run of three yields Top, Middle,
                    // Bottom.
                    if(comments.size == 1) {
                        dtos.add(CommentUiDto.SingleCommentDataDto(
                            id = comment.id,
                            name = displayName,
                            text = comment.text,
                            isMine = isMyComment,
                            time = time
                        ))
                    } else if(i == 0) {
                        dtos.add(CommentUiDto.TopCommentDataDto(
                            id = comment.id,
                            name = displayName,
                            text = comment.text,
                            isMine = isMyComment,
                            time = time
                        ))
                    } else if(i == comments.lastIndex) {
                        dtos.add(CommentUiDto.BottomCommentDataDto(
                            id = comment.id,
                            text = comment.text,
                            isMine = isMyComment,
                            time = time
                        ))
                    } else {
                        dtos.add(CommentUiDto.MiddleCommentDataDto(
                            id = comment.id,
                            text = comment.text,
                            isMine = isMyComment,
                            time = time
                        ))
                    }
                }
            }
        }

        return dtos
    }
}
