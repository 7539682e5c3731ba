/*
 * Turns a completed PIN entry into navigation: when the base class reports all digits set, this
 * clears the saved state and emits directions to the confirmation screen, which the fragment
 * collects.
 */
package com.lanvalio.core.security.flows.setup.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.lanvalio.core.security.flows.AbstractSecurityViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CreatePinViewModel(savedStateHandle: SavedStateHandle) :
  AbstractSecurityViewModel(savedStateHandle) {

  /**
   * With no replay, a direction emitted while nothing collects is dropped, and with collectors
   * present emit suspends until they receive it.
   */
  private val _navigationFlow = MutableSharedFlow<NavDirections>()
  val navigationFlow: SharedFlow<NavDirections> = _navigationFlow.asSharedFlow()

  override fun onAllDigitsSet(pin: String) {
    viewModelScope.launch {
      // Clear the saved entry state before moving on to confirmation
      savedStateHandle.remove<AbstractSecurityViewModel.SecurityUiState>("state")
      val directions = CreatePinFragmentDirections.actionCreatePinFragmentToConfirmPinFragment(pin)
      _navigationFlow.emit(directions)
    }
  }
}
