/*
 * Holds the clients screen's list and a loading flag. getClients fetches on the viewModel scope,
 * prunes locally stored care-plan forms against the result, then publishes the list to a
 * StateFlow. filterClientList reads only the last published list, so it returns an empty list
 * until the first fetch finishes.
 */
package com.selsano.client.ui.myclients

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.repository.clients.CareplanFormsRepository
import com.selsano.client.repository.clients.ClientsRepository
import com.selsano.core.model.caregiver.network.myclients.Client
import core.common.ext.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyClientsViewModel @Inject constructor(
    private val careplansRepository: CareplanFormsRepository,
    private val clientsRepository: ClientsRepository
) : ViewModel() {
    // region Client Fetching
    private val _clients = MutableStateFlow<List<Client>>(listOf())
    val clients: StateFlow<List<Client>> = _clients.asStateFlow()

    private val _progressObservable = MutableLiveData<Boolean>(false)
    val progressObservable: LiveData<Boolean> = _progressObservable.asLiveData()

    fun getClients() {
        viewModelScope.launch {
            // postValue allows updates from any thread; the flag goes back to false only if the
            // fetch and cleanup both finish without throwing.
            _progressObservable.postValue(true)
            val clientList = clientsRepository.fetchClients()

            // Clear local careplans based on fetched clients
            careplansRepository.cleanUpLocalCareplanForms(clientList)

            _clients.emit(clientList)
            _progressObservable.postValue(false)
        }
    }

    fun filterClientList(searchText: String): List<Client> {
        val currentList = clients.value

        if (searchText.isBlank()) {
            return currentList
        }

        return currentList.filter {
            // Name or client number matches ignoring case, and a null number counts as empty; "ab"
            // matches a client named "Abby" on the name alone.
            it.name.contains(searchText, ignoreCase = true) ||
            (it.clientNumber ?: "").contains(searchText, ignoreCase = true)
        }
    }
    // endregion
}
