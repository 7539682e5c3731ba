package com.lanvalio.office.ui.leads.dialog.referrer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult
import com.lanvalio.office.repository.documents.DocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReferrerOrganizationSearchViewModel @Inject constructor(
  private val repository: DocumentsRepository,
) : ViewModel() {

  /**
   * Has no replay and no buffer. Results emitted while nothing collects are dropped, and with
   * collectors present, emit suspends until each one receives the list.
   */
  private val _results: MutableSharedFlow<List<ReferrerOrganizationSearchResult>?> = MutableSharedFlow()
  val results: SharedFlow<List<ReferrerOrganizationSearchResult>?> = _results.asSharedFlow()

  private var searchJob: Job? = null

  /**
   * Each call cancels the previous search and starts its own coroutine, so only the latest
   * search emits. Pending searches end when viewModelScope is cancelled.
   */
  fun searchForReferrerOrganization(geoId: String, searchText: String) {
    searchJob?.cancel()
    searchJob = viewModelScope.launch {
      val organizations = repository.searchForReferrerOrganization(
        geoId,
        searchText,
      )

      _results.emit(organizations)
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
