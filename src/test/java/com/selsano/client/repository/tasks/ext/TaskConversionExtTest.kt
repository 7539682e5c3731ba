/*
 * Parses one BookingTask from JSON with the shared Moshi instance and checks the two request
 * bodies built from it. The task is marked not applicable, so its request body sends an N/A value
 * with no unit. Its report body carries the task id and is flagged as the submission.
 */
package com.selsano.client.repository.tasks.ext

import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.core.model.json.getMoshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskConversionExtTest {

    /**
     * The JSON sets isNA to true but also gives completedValue "done" and completedUnitId "u1".
     * The assertions below therefore show that the NA flag overrides both values.
     */
    private val task = getMoshi().adapter(BookingTask::class.java).fromJson(
        """{"bid":"v1","subTasks":[],"instructions":[],"id":"t1","category":"c","header":"Bathe",
        |"customerHeader":"Bathe","taskType":"regular","units":[],"allowNAValue":true,"showDuration":false,
        |"hideOverrideTime":false,"completedValue":"done","completedUnitId":"u1","isNA":true}""".trimMargin()
    )!!

    @Test
    fun notApplicableTaskIsSentAsNAWithoutUnit() {
        assertEquals("Bathe", task.header)
        val request = task.toTaskRequestBody()
        assertEquals("t1", request.id)
        assertEquals("N/A", request.completedValue)
        assertNull(request.completedUnitId)
    }

    @Test
    fun mainReportCarriesTheTaskIdAndIsTheSubmission() {
        val report = task.toReportTaskRequestBody()
        assertEquals("t1", report.id)
        // A report built from the task itself leaves subtaskId null.
        assertNull(report.subtaskId)
        assertTrue(report.isSubmit)
    }
}
