/*
 * Looks up the Unicom thread for a user type and profile id through UnicomRepository and publishes
 * it to the UI. A progress flag is raised while the lookup runs.
 */
package com.lanvalio.office.ui.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.messages.UnicomThread
import com.lanvalio.office.repository.messages.UnicomRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val repository: UnicomRepository
) : ViewModel() {
    /**
     * This SharedFlow has no replay, so a thread emitted while nothing is collecting is dropped,
     * and a collector that subscribes later receives none.
     */
    private val _thread = MutableSharedFlow<UnicomThread?>()
    val thread: SharedFlow<UnicomThread?> = _thread.asSharedFlow()

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    fun getThreadIdFor(type: LocalUserType, profileId: String) {
        viewModelScope.launch {
            _progress.emit(true)
            val thread = repository.getThreadFor(type, profileId)
            _thread.emit(thread)
            // Progress returns to false only after the thread emit returns, and that emit waits
            // until every active collector has taken the value.
            _progress.emit(false)
        }
    }
}
