/*
 * Loads contacts for a usecase and id from the repository, maps them to UI DTOs and publishes them
 * on contacts, with progress set to true around the load. Both flows have no replay, so only
 * collectors that are active when a value is emitted receive it.
 */
package com.lanvalio.office.ui.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.office.model.dto.ContactUiDto
import com.lanvalio.office.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContactsViewModel @Inject constructor(private val repository: UserRepository) : ViewModel() {

    private val factory = ContactUiFactory()

    private val _contacts: MutableSharedFlow<List<ContactUiDto>> = MutableSharedFlow()
    val contacts: SharedFlow<List<ContactUiDto>> = _contacts.asSharedFlow()

    private val _progress: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    fun fetchContacts(usecase: ContactsUsecase, id: String, cgId: String?) {
        viewModelScope.launch {
            _progress.emit(true)

            // The OVM lookup runs only when cgId is present. An OVM request with a null cgId falls
            // through to the generic getContacts call with the same usecase.
            val contacts = if(usecase == ContactsUsecase.OVM && cgId != null) {
                repository.getOVMContacts(id, cgId)
            } else {
                repository.getContacts(usecase, id)
            }

            // The usecase is passed on so the factory can shape the DTOs per usecase.
            val contactsUiDto = factory.createContactDtoList(usecase, contacts)
            _contacts.emit(contactsUiDto)

            _progress.emit(false)
        }
    }
}
