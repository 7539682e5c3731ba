/*
 * Loads the contacts for a related id from UnicomRepository, keeps the raw records for lookup, and
 * publishes the mapped row DTOs and a loading flag through shared flows.
 * getCachedUnicomContactById finds nothing until a getUnicomContacts call has finished.
 */
package com.lanvalio.office.ui.messages.unicom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.office.network.messages.UnicomContact
import com.lanvalio.office.model.dto.messages.UnicomContactDto
import com.lanvalio.office.repository.messages.UnicomRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UnicomContactsViewModel @Inject constructor(
    private val repository: UnicomRepository
) : ViewModel() {
    private val factory = UnicomContactsUiFactory()

    private var unicomContacts = listOf<UnicomContact>()

    /**
     * This flow has no replay and no buffer, so a list emitted while nothing collects is lost, and
     * a late collector waits for the next load.
     */
    private val _contacts = MutableSharedFlow<List<UnicomContactDto>>()
    val contacts: SharedFlow<List<UnicomContactDto>> = _contacts.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    fun getUnicomContacts(relatedId: String) {
        viewModelScope.launch {
            _progress.emit(true)
            // Each call replaces the cache, and a null result becomes an empty list, so lookups
            // and rows come back empty rather than stale.
            unicomContacts = repository.getUnicomContacts(relatedId) ?: emptyList()
            val dtos = factory.createUnicomContactDtos(unicomContacts)
            _contacts.emit(dtos)
            _progress.emit(false)
        }
    }

    fun getCachedUnicomContactById(threadId: String) =
        unicomContacts.firstOrNull { it.threadId == threadId }
}
