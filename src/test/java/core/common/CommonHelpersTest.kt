/*
 * Tests common helpers. The process lifecycle observer passes foreground and background moves to
 * its current listener. TimeHelper judges next-day end times and same-day spans in a given zone.
 * An Error converts to a failure carrying its code and message.
 */
package core.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selsano.core.model.data.wrapper.Error
import core.common.ext.toFailure
import core.common.helper.TimeHelper
import core.common.lifecycle.ProcessLifecycleObserver
import core.common.lifecycle.ProcessLifecycleState
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CommonHelpersTest {

    @Test
    fun processMovesReachTheLastListenerOnly() {
        // The getter throws, so the test would fail if the observer read the owner's lifecycle
        // during these calls.
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }
        val replaced = mutableListOf<ProcessLifecycleState>()
        val states = mutableListOf<ProcessLifecycleState>()
        ProcessLifecycleObserver.setLifecycleListener { replaced += it }
        // Setting a second listener replaces the first, so only states receives the events.
        ProcessLifecycleObserver.setLifecycleListener { states += it }
        // onStart is reported as FOREGROUND and onStop as BACKGROUND.
        ProcessLifecycleObserver.onStart(owner)
        ProcessLifecycleObserver.onStop(owner)
        assertEquals(listOf(ProcessLifecycleState.FOREGROUND, ProcessLifecycleState.BACKGROUND), states)
        assertTrue(replaced.isEmpty())
    }

    @Test
    fun endTimesNotAfterTheStartFallOnTheNextDay() {
        // An end at or before the start falls on the next day. So 22:00 to 06:00 and 09:00 to
        // 09:00 are next-day spans, but 09:00 to 17:00 is not.
        assertTrue(TimeHelper.isNextDay(LocalTime.of(22, 0), LocalTime.of(6, 0)))
        assertTrue(TimeHelper.isNextDay(LocalTime.of(9, 0), LocalTime.of(9, 0)))
        assertFalse(TimeHelper.isNextDay(LocalTime.of(9, 0), LocalTime.of(17, 0)))
    }

    @Test
    fun sameDayIsJudgedInTheGivenZone() {
        // In UTC, 20:00 to 02:00 crosses midnight. In New York, at UTC-5 on this date, the same
        // instants are 15:00 and 21:00 on one local day.
        val start = OffsetDateTime.parse("2024-03-03T20:00:00Z")
        val end = OffsetDateTime.parse("2024-03-04T02:00:00Z")
        assertFalse(TimeHelper.isSameDay(start, end, ZoneId.of("UTC")))
        assertTrue(TimeHelper.isSameDay(start, end, ZoneId.of("America/New_York")))
    }

    @Test
    fun errorBecomesAFailureWithItsCode() {
        val failure = Error(code = 404, errorBody = "missing").toFailure()
        assertEquals("missing", failure.errorMessage)
        assertEquals(404, failure.errorCode)
        // A default Error gives the error code 0.
        assertEquals(0, Error().toFailure().errorCode)
    }
}
