package com.selsano.client.repository.tasks

import com.selsano.client.model.local.realm.RealmTask
import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.core.model.json.getMoshi

/**
 *
 * Helper class to map tasks into DB model and vice versa
 *
 */
object OfflineTasksMapper {

    /**
     * Convert [RealmTask] object to [BookingTask]
     */
    fun convertRealmTaskToBookingTask(realmTask: RealmTask): BookingTask? {
        return realmTask.contents?.let {
            val adapter = getMoshi().adapter(BookingTask::class.java)
            return adapter.fromJson(it)
        }
    }

    /**
     * Convert List of [RealmTask] object to [BookingTask]
     */
    fun convertRealmTaskListToBookingTask(realmTask: List<RealmTask>): List<BookingTask> {
        // Tasks with null contents or contents that decode to null are dropped, so the result can
        // be shorter than the input.
        return realmTask.mapNotNull { convertRealmTaskToBookingTask(it) }
    }

    /**
     * Convert [BookingTask] to [RealmTask] object
     */
    fun convertTaskToRealmEntity(bookingTask: BookingTask): RealmTask {
        val adapter = getMoshi().adapter(BookingTask::class.java)
        val contents = adapter.toJson(bookingTask)
        // id and bid are also stored as columns so local queries can filter by them without
        // decoding the JSON contents.
        return RealmTask(bookingTask.id, bookingTask.bid, contents)
    }

}
