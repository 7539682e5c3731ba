package com.selsano.client.repository.tasks

import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.core.model.data.wrapper.DataWithError

/**
 * Data source for tasks.
 *
 */
interface TasksDataSource {

    /**
     * Get tasks for booking
     *
     * @param visitId booking id [bid]
     */
    suspend fun getVisitTasks(visitId: String): DataWithError<List<BookingTask>?>

}
