package com.selsano.client.ui.myclients

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.repository.clients.ClientsRepository
import com.selsano.core.model.caregiver.network.myclients.Client
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ClientViewModel
@Inject
constructor(
    private val repository: ClientsRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
  // Holds the client that loadClient fetched last; null until one arrives.
  private val specificClient = MutableStateFlow<Client?>(null)
  val client: StateFlow<Client?> = specificClient

  // Cached locally and mirrored into the saved state so it survives process death
  var didAutoRoute: Boolean = savedStateHandle[didAutoRouteKey] ?: false
    set(value) {
      savedStateHandle[didAutoRouteKey] = value
      field = value
    }

  fun loadClient(clientId: String) {
    // loadClient returns before the fetch finishes. The fetch is cancelled when the ViewModel is
    // cleared.
    viewModelScope.launch { specificClient.value = repository.fetchSpecificClient(clientId) }
  }

  companion object {
    /**
     * Renaming this key loses any value saved before process death.
     */
    private const val didAutoRouteKey = "didAutoRoute"
  }
}
