package com.lanvalio.office.ui.leads.dialog.referrer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult
import com.lanvalio.office.repository.documents.DocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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

  /**
   * Each call starts its own coroutine, so results arrive in completion order rather than call
   * order. Pending searches end when viewModelScope is cancelled.
   */
  fun searchForReferrerOrganization(geoId: String, searchText: String) {
    viewModelScope.launch {
      val organizations = repository.searchForReferrerOrganization(
        geoId,
        searchText,
      )

      _results.emit(organizations)
    }
  }

}
