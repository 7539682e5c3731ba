package com.lanvalio.office.ui.leads.dialog.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.caregiver.network.form.search.AddressSearchResponse
import com.lanvalio.office.repository.documents.DocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddressSearchViewModel @Inject constructor(
  private val repository: DocumentsRepository,
) : ViewModel() {

  /**
   * Has no replay and no buffer. Results emitted while nothing collects are dropped, and with
   * collectors present, emit suspends until each one receives the list.
   */
  private val _results: MutableSharedFlow<List<AddressSearchResponse>?> = MutableSharedFlow()
  val results: SharedFlow<List<AddressSearchResponse>?> = _results.asSharedFlow()

  private var searchJob: Job? = null

  /**
   * Each call cancels the previous search, so only the latest call's results are emitted.
   * Pending searches end when viewModelScope is cancelled.
   */
  fun searchForAddresses(geoId: String?, addressType: String?, searchText: String) {
    searchJob?.cancel()
    searchJob = viewModelScope.launch {
      val addresses = repository.searchForAddress(
        geoId,
        addressType,
        searchText,
      )
      ensureActive()
      _results.emit(addresses)
    }
  }

  /**
   * Cancels a search still running, so its late results do not refill a list cleared for short
   * text.
   */
  fun cancelSearch() {
    searchJob?.cancel()
  }
}
