/*
 * Loads the contacts offered in the compose dialog from the repository and exposes them as list
 * rows, along with a loading flag. Each getComposeContacts call cancels the previous search,
 * raises progress, fetches, turns the result into rows through ComposeUiFactory, emits them and
 * then clears progress.
 */
package com.lanvalio.features.messages.ui.compose.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvalio.features.messages.model.dto.compose.ComposeContactsUiDto
import com.lanvalio.features.messages.repository.MessagesRepository
import com.lanvalio.features.messages.ui.compose.ComposeUiFactory

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ComposeContactsViewModel @Inject constructor(
    private val repository: MessagesRepository
) : ViewModel() {

    private var searchJob: Job? = null
    private val factory = ComposeUiFactory()

    /**
     * Has no replay, so a list emitted while nothing collects is dropped, and a later collector
     * only sees the next search.
     */
    private val _contactsUI: MutableSharedFlow<List<ComposeContactsUiDto>> =
        MutableSharedFlow()
    val contactsUI: SharedFlow<List<ComposeContactsUiDto>> = _contactsUI.asSharedFlow()

    private val _progress: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    fun getComposeContacts(
        roomType: String,
        typeId: String?,
        searchText: String?
    ) {
        // A new search replaces any one still running
        searchJob?.cancel()
        // A job cancelled mid-fetch never clears progress; the job that replaces it sets progress
        // again and clears it when it finishes.
        searchJob = viewModelScope.launch {
            _progress.emit(true)
            val contacts = repository.getComposeContacts(
                roomType,
                typeId,
                searchText?.takeIf { it.isNotBlank() }
            )
            _contactsUI.emit(factory.generateComposeContactsUi(contacts))
            _progress.emit(false)
        }
    }
}
