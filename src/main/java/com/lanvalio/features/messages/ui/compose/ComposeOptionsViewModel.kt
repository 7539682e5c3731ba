/*
 * Loads compose options from MessagesRepository when asked and publishes them as UI items through
 * options. progress stays true while a load runs. Each getComposeOptions call starts a new
 * coroutine in viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package com.lanvalio.features.messages.ui.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.features.messages.model.dto.compose.ComposeTypeUiDto
import com.lanvalio.features.messages.repository.MessagesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ComposeOptionsViewModel @Inject constructor(
    private val repository: MessagesRepository
) : ViewModel() {
    private val factory = ComposeUiFactory()

    /**
     * This flow has no replay and no buffer, so a list emitted while nothing collects is lost. A
     * screen must collect options before it calls getComposeOptions.
     */
    private val _options = MutableSharedFlow<List<ComposeTypeUiDto>>()
    val options : SharedFlow<List<ComposeTypeUiDto>> = _options.asSharedFlow()

    private val _progress = MutableStateFlow(false)
    val progress : StateFlow<Boolean> = _progress.asStateFlow()

    fun getComposeOptions() {
        viewModelScope.launch {
            _progress.emit(true)
            _options.emit(factory.generateComposeOptionsUi(repository.getComposeOptions()))
            _progress.emit(false)
        }
    }

}
