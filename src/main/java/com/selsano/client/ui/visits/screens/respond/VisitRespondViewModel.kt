package com.selsano.client.ui.visits.screens.respond

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.selsano.client.repository.visits.VisitRespondRepository
import com.selsano.common.R

import core.common.LoadingIndicatorStateManager

import java.net.SocketTimeoutException
import java.time.Instant
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

open class VisitRespondViewModel(
    savedStateHandle: SavedStateHandle,
    protected val visitRespondRepository: VisitRespondRepository,
) : ViewModel() {

    val loadingIndicatorStateManager = LoadingIndicatorStateManager(
        savedStateHandle,
        "",
    )
    /**
     * With a replay of one, the latest result is kept for a collector that starts later, so an
     * emission made while nothing collects is still delivered when collection resumes.
     */
    private val _networkSuccessResultFlow = MutableSharedFlow<Unit>(replay = 1)
    val networkSuccessResultFlow = _networkSuccessResultFlow.asSharedFlow()
    private val _networkFailureResultFlow = MutableSharedFlow<Int>(replay = 1)
    val networkFailureResultFlow = _networkFailureResultFlow.asSharedFlow()

    /**
     * Waits until at least MINIMUM_WAIT_TIME_MILLIS have passed since [beforeTimestamp],
     * then posts the result to the success or failure flow.
     */
    suspend fun waitMinimumTimeAndPost(beforeTimestamp: Instant, result: Result<Unit>) {
        // Example: a call that took 500 ms waits another 1,500 ms. One that took 3,000 ms gives a
        // negative delay, which returns at once.
        val afterTimestamp = Instant.now()
        val millisBetween = ChronoUnit.MILLIS.between(beforeTimestamp, afterTimestamp)
        val remainingWaitTime = MINIMUM_WAIT_TIME_MILLIS - millisBetween
        delay(remainingWaitTime)

        // Exactly one of the two flows receives an emission, because a Result holds either a value
        // or an exception.
        result.onSuccess {
            _networkFailureResultFlow.resetReplayCache()
            _networkSuccessResultFlow.emit(Unit)
        }
        result.exceptionOrNull()?.let { t ->
            val errorMessageRes = determineErrorMessageResource(t)
            _networkSuccessResultFlow.resetReplayCache()
            _networkFailureResultFlow.emit(errorMessageRes)
        }
    }

    @StringRes
    private fun determineErrorMessageResource(t: Throwable): Int {
        return when (t) {
            is SocketTimeoutException -> R.string.timeout_error
            else -> {
                com.selsano.client.mpluscare.R.string.general_error
            }
        }
    }

    companion object {
        private const val MINIMUM_WAIT_TIME_MILLIS = 2_000L
    }
}
