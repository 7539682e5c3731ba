/*
 * Lets visits screens signal each other through one shared ViewModel. Each public method launches
 * a coroutine in viewModelScope that emits on a SharedFlow for collectors to observe.
 */
package com.selsano.client.ui.visits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class VisitsCommunicationViewModel : ViewModel() {
    /**
     * Has no replay, so an event emitted while nothing collects is lost.
     */
    private val _refreshActionObservable = MutableSharedFlow<Unit>()
    val refreshActionObservable: SharedFlow<Unit> = _refreshActionObservable.asSharedFlow()

    private val _defaultDateActionObservable = MutableSharedFlow<Unit>()
    val defaultDateActionObservable: SharedFlow<Unit> = _defaultDateActionObservable.asSharedFlow()

    /**
     * replay = 1 keeps the last value, so a collector that subscribes later still receives it.
     * Only true is ever emitted here.
     */
    private val _visitInteractionFlow = MutableSharedFlow<Boolean>(replay = 1)
    val visitInteractionFlow: SharedFlow<Boolean> = _visitInteractionFlow.asSharedFlow()

    fun refresh() {
        viewModelScope.launch {
            _refreshActionObservable.emit(Unit)
        }
    }

    fun returnToDefaultDate() {
        viewModelScope.launch {
            _defaultDateActionObservable.emit(Unit)
        }
    }

    fun onRespondToVisit() {
        viewModelScope.launch {
            _visitInteractionFlow.emit(true)
        }
    }
}
