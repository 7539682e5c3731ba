/*
 * Process-wide coroutine scope that publishes network failure events on a shared flow.
 * dispatch401Event returns at once and logs and emits TOKEN_INVALID on the IO dispatcher in a new
 * coroutine, so callers never suspend. The context is rebuilt from the current job each time it is
 * read.
 */
package com.lanvalio.core.data

import core.common.logger.appLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

object NetworkEventDispatcher : CoroutineScope {

    private val TAG = "NetworkEventDispatcher"

    private var job: CompletableJob = Job()

    /**
     * Created with no replay or buffer, so emit suspends until every current subscriber has
     * received the event, and an event emitted while nobody collects is lost.
     */
    val networkErrorChannel = MutableSharedFlow<NetworkEvent>()

    // Recreates the job once it has been cancelled so the scope stays usable
    private fun getJob(): CompletableJob {
        if (job.isCancelled) {
            job = Job()
        }
        return job
    }

    override val coroutineContext: CoroutineContext
        get() = getJob() + Dispatchers.IO


    fun dispatch401Event() {

        launch {
            appLogger.e(TAG, "Received 401.")
            networkErrorChannel.emit(NetworkEvent.TOKEN_INVALID)
        }

    }

}
