/*
 * Turns a 401 signal into a TOKEN_INVALID event on a shared flow, emitting from a coroutine on
 * Dispatchers.IO.
 */
package core.common

import core.common.logger.appLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

object NetworkEventDispatcher : CoroutineScope {
    private var job: CompletableJob = Job()

    // Replaces a cancelled job so the scope stays usable
    private val currentJob: CompletableJob
        get() {
            // Cancelling the scope cancels job, so a fresh one is created on the next access.
            if (job.isCancelled) job = Job()
            return job
        }
    override val coroutineContext: CoroutineContext
        get() = currentJob + Dispatchers.IO


    private val TAG = "NetworkEventDispatcher"
    /**
     * Created with no replay or buffer, so emit suspends until every current collector has the
     * event. With no collectors, the event is dropped.
     */
    val networkErrorChannel = MutableSharedFlow<NetworkEvent>()

    fun dispatch401Event() {
        launch {
            appLogger.e(TAG, "Received 401.")
            networkErrorChannel.emit(NetworkEvent.TOKEN_INVALID)
        }
    }
}
