/*
 * Checks how CommentUiFactory turns note comments into list rows. A date row comes first, then
 * each run of consecutive comments by one commenter is split into top, middle and bottom rows, and
 * a lone comment gets a single row. Times are converted into the given zone, and isMine compares
 * the commenter with the current user id.
 */
package com.lanvalio.office

import com.lanvalio.office.model.dto.notes.CommentUiDto
import com.lanvalio.office.ui.notes.CommentUiFactory
import com.selsano.core.model.office.network.NoteComment
import com.selsano.core.model.office.network.NoteCommenter
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test

class CommentUiFactoryTest {

    private val me = NoteCommenter("u1", "Ann", "Lee")
    /**
     * A blank first name, used to check the "?" placeholder.
     */
    private val other = NoteCommenter("u2", "", "Chan")

    /**
     * All comments fall on 2024-03-01 in UTC, at the given hour and minute.
     */
    private fun comment(id: String, who: NoteCommenter, hour: Int, minute: Int = 0) = NoteComment(
        id, "text $id", who, OffsetDateTime.of(2024, 3, 1, hour, minute, 0, 0, ZoneOffset.UTC)
    )

    @Test
    fun runsOfOneCommenterBecomeTopMiddleBottomRowsAndASingleRowOtherwise() {
        // Three comments in a row by u1, then one by u2. With sortByLatest false, the rows keep
        // this input order.
        val dtos = CommentUiFactory(currentUserId = "u1").createCommentUiDtos(
            listOf(
                comment("a", me, 10), comment("b", me, 10, 5), comment("c", me, 10, 7),
                comment("d", other, 11)
            ),
            timezoneId = "UTC",
            sortByLatest = false
        )

        assertEquals(
            listOf(
                CommentUiDto.CommentDateDto(LocalDate.of(2024, 3, 1), false),
                CommentUiDto.TopCommentDataDto("a", "Ann Lee", "text a", null, true, LocalTime.of(10, 0)),
                CommentUiDto.MiddleCommentDataDto("b", "text b", true, LocalTime.of(10, 5)),
                CommentUiDto.BottomCommentDataDto("c", "text c", true, LocalTime.of(10, 7)),
                // A blank first name shows as "?", and the comment is not the current user's.
                CommentUiDto.SingleCommentDataDto("d", "? Chan", "text d", null, false, LocalTime.of(11, 0)),
            ),
            dtos
        )
    }

    @Test
    fun timesAreShownInTheNotesZoneAndNoCommentsGiveTheEmptyRow() {
        val dtos = CommentUiFactory(currentUserId = "u9").createCommentUiDtos(
            listOf(comment("a", me, 10)),
            timezoneId = "America/New_York",
            sortByLatest = true
        )
        // 10:00Z on 2024-03-01 is 05:00 in New York, which is on UTC-5 then. dtos[0] is the date
        // row.
        assertEquals(LocalTime.of(5, 0), (dtos[1] as CommentUiDto.SingleCommentDataDto).time)
        // The current user is u9, so u1's comment is not marked as the user's own.
        assertEquals(false, (dtos[1] as CommentUiDto.SingleCommentDataDto).isMine)

        assertEquals(
            listOf(CommentUiDto.CommentEmptyDto),
            CommentUiFactory("u1").createCommentUiDtos(null, "UTC", sortByLatest = false)
        )
    }
}
