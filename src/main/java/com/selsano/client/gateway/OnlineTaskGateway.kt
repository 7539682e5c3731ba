/*
 * Turns the asynchronous tasks API call into a Flow that emits Loading first, then either Success
 * with the task list or Failure with the error message, which may be null.
 */
package com.selsano.client.gateway

import com.selsano.client.model.network.api.TasksApi
import com.selsano.client.model.network.responses.tasks.BookingTask
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import core.common.ResponseWrapper
import core.common.ResponseWrapper.Failure
import core.common.ResponseWrapper.Loading
import core.common.ResponseWrapper.Success
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class OnlineTaskGateway @Inject constructor(private val networkService: NetworkService) {
    private val TAG: String = this::class.java.simpleName

    private val api = networkService.create(TasksApi::class.java)

    fun getTasks(): Flow<ResponseWrapper<List<BookingTask>>> = callbackFlow {
        trySend(Loading)

        // trySend is used because the result arrives in a plain callback, outside any coroutine.
        networkService.makeNetworkRequest(api.getTasksAsync()) { data, error ->
            when {
                data != null -> trySend(Success(data))
                else -> {
                    Log.e(TAG, "Failed to fetch tasks: ${error?.message}")
                    trySend(Failure(error?.message))
                }
            }
        }
        // callbackFlow fails if its block returns without awaitClose; this keeps the flow open
        // after the result, so it ends only when the collector cancels.
        awaitClose {}
    }

}
