package com.lanvalio.office.ui.leads.dialog.referrer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.caregiver.network.form.search.ReferrerSearchResult
import com.lanvalio.office.repository.documents.DocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Manages requests to search for a referrer using the base [DocumentsRepository].
 */
@HiltViewModel
class ReferrerSearchViewModel @Inject constructor(
  private val repository: DocumentsRepository
) : ViewModel() {

  /**
   * No replay and no buffer: emit suspends until current collectors receive the list, and results
   * emitted while nobody collects are dropped.
   */
  private val _results: MutableSharedFlow<List<ReferrerSearchResult>?> = MutableSharedFlow()

  /**
   * Push-only [SharedFlow] that streams the collection of [ReferrerSearchResult] objects that
   * were found for the search requested in [searchForReferrer].
   */
  val results: SharedFlow<List<ReferrerSearchResult>?> = _results.asSharedFlow()

  private var searchJob: Job? = null

  /**
   * Search for a referrer matching the provided [searchText] using the provided [geoId].
   */
  fun searchForReferrer(geoId: String, searchText: String) {
    // Each call starts its own coroutine, cancelled when the ViewModel is cleared. A new call
    // cancels any search still running, so only the latest search emits.
    searchJob?.cancel()
    searchJob = viewModelScope.launch {
      val searchResults = repository.searchForReferrer(geoId, searchText)
      _results.emit(searchResults)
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
