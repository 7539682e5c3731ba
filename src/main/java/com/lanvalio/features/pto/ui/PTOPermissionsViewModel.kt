/*
 * Refreshes the PTO config and then reads the user's PTO permission, publishing it to the UI
 * through a shared flow. A config failure is routed into the inherited error flows and does not
 * stop the permission lookup.
 */
package com.lanvalio.features.pto.ui

import androidx.lifecycle.SavedStateHandle
import com.lanvalio.core.data.repository.caregiver.pto.PTOPermission
import com.lanvalio.core.data.repository.caregiver.pto.PTOPermissionsRepository
import com.lanvalio.core.data.repository.caregiver.pto.PTORepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class PTOPermissionsViewModel @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
  private val ptoRepository: PTORepository,
  private val ptoPermissionsRepository: PTOPermissionsRepository,
) : PTOViewModel(savedStateHandle) {

  /**
   * This flow has no replay or buffer, so a permission emitted while nothing is collecting is
   * dropped, and emit suspends until every active collector has taken it.
   */
  private val _showPayListState = MutableSharedFlow<PTOPermission>()
  val showPayListState = _showPayListState.asSharedFlow()

  suspend fun checkPermissions(forceRefresh: Boolean = false) {
    // The failure is consumed here rather than rethrown, so the permission below is still fetched
    // and emitted.
    ptoRepository.getConfig(forceRefresh = forceRefresh).onFailure { parseFailure(it) }

    val permission = ptoPermissionsRepository.getPermission()
    _showPayListState.emit(permission)
  }
}
