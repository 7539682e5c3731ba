/*
 * Fetches tasks for the caregiver or for one booking, and submits tasks and task reports through
 * Call objects that the caller executes synchronously. Every path starts with a slash, so it
 * resolves from the host root regardless of the path in the base URL.
 */
package com.selsano.client.model.network.api

import com.selsano.client.model.network.requests.tasks.SubmitTaskRequest
import com.selsano.client.model.network.requests.tasks.TaskReportRequest
import com.selsano.client.model.network.responses.tasks.BookingTask

import kotlin.Unit

import kotlinx.coroutines.Deferred

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TasksApi {

    /**
     * The trailing slash is kept in the request URL, so the server sees tasks/ rather than tasks.
     */
    @GET("/api/mobile/caregiver/tasks/")
    fun getTasksAsync(): Deferred<Response<List<BookingTask>>>

    @GET("/api/mobile/caregiver/tasks/for/booking/{bid}")
    suspend fun getVisitTasks(@Path(value = "bid") visitId: String): Response<List<BookingTask>>

    @POST("/api/mobile/caregiver/tasks/{id}/submit")
    fun submitTaskBlocking(
        @Path(value = "id") id: String,
        @Body submitTaskRequest: SubmitTaskRequest,
    ): Call<Unit>

    @POST("/api/mobile/caregiver/tasks/report/{id}/submit")
    fun submitTaskReportBlocking(
        @Path(value = "id") id: String,
        @Body requestBody: TaskReportRequest,
    ): Call<Unit>

    /**
     * This takes the same TaskReportRequest body as submitTaskReportBlocking. Only the final path
     * segment differs.
     */
    @POST("/api/mobile/caregiver/tasks/report/{id}/update")
    fun updateTaskReportBlocking(
        @Path(value = "id") id: String,
        @Body requestBody: TaskReportRequest,
    ): Call<Unit>
}
