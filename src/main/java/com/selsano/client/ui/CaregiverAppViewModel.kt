/*
 * Relays deep-link URIs from a non-suspending call to collectors of a shared flow, emitting each
 * on the view model's scope.
 */
package com.selsano.client.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CaregiverAppViewModel @Inject constructor(
) : ViewModel() {
  /**
   * With no replay or buffer, a URI emitted while nothing collects is dropped, and emit waits for
   * every active collector.
   */
  private val _deepLinkUriFlow = MutableSharedFlow<Uri>()
  val deepLinkingFlow = _deepLinkUriFlow

  fun processDeepLink(uri: Uri) {
    viewModelScope.launch {
      _deepLinkUriFlow.emit(uri)
    }
  }
}
